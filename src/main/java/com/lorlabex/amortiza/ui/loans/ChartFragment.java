/*
 * Shows a loan chart on a screen without the action bar, which onCreateView hides and onDestroy
 * shows again. The LoanViewModel is scoped to the nested_loan_graph back-stack entry, so every
 * screen scoped the same way gets one shared instance. On view creation, the extraPayments
 * navigation argument is written into the view model's title state, and loanLiveDataThree is
 * observed through a FragmentObserver. That observation is tied to the view lifecycle, matching
 * the binding, which is set in onCreateView and cleared in onDestroyView.
 */
package com.lorlabex.amortiza.ui.loans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import viewbinding.FragmentChartBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui.events.FragmentProducer;
import androidx.fragment.app.Fragment;

import com.lorlabex.amortiza.R;
import com.github.mikephil.charting.charts.LineChart;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;

import m4.b_2;

import kotlin.jvm.internal.Reflection;

import app.ui.events.ChartFragmentArgs;
import app.ui.events.FragmentObserver;
import app.ui.events.LazyViewModel;
import app.ui.events.ViewModelFactoryLazy;
import app.ui.events.ViewModelStoreLazy;

import androidx.appcompat.app.ActionBar;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.loan.LoanViewModel;

import delegates.FragmentDelegates;

import androidx.navigation.NavArgsLazy;
import androidx.viewbinding.ViewBindings;

public final class ChartFragment extends Fragment implements OnChartValueSelectedListener {
    public FragmentChartBinding binding;
    /**
     * Both colors are resolved from resources in onCreateView and stay 0 before that.
     */
    public int textColor;
    public int circleHoleColor;
    /**
     * The navigation arguments are parsed lazily from the fragment's arguments on the first
     * getValue.
     */
    public final NavArgsLazy params$delegate;
    public final Lazy viewModel$delegate;

    public ChartFragment() {
        // The store producer and the factory producer share this one lazy back-stack entry, so the
        // ViewModel is both stored in and created for that entry rather than this fragment.
        Lazy backStackEntry = FragmentDelegates.lazy(new LazyViewModel(this, R.id.nested_loan_graph, 0));
        ViewModelStoreLazy storeProducer = new ViewModelStoreLazy(backStackEntry, 0);
        this.viewModel$delegate = FragmentDelegates.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoanViewModel.class), storeProducer, new ViewModelFactoryLazy(null, backStackEntry, 0));
        this.params$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ChartFragmentArgs.class), new FragmentProducer(this, 1));
    }

    /**
     * Valid only after onCreateView has set the binding.
     */
    public final LineChart getChart() {
        FragmentChartBinding binding = this.binding;
        b_2.m(binding);
        LineChart lineChart = binding.scheduleChart;
        b_2.n(lineChart, "binding.scheduleChart");
        return lineChart;
    }

    public final ChartFragmentArgs getArgs() {
        return (ChartFragmentArgs) this.params$delegate.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        b_2.o(layoutInflater, "inflater");
        // Inflates without attaching, because the container attaches the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_chart, viewGroup, false);
        int id = R.id.schedule_chart;
        // The chart is the only required child. If it is missing, the exception below names the
        // resource id of schedule_chart.
        LineChart lineChart = ViewBindings.findChildViewById(inflate, R.id.schedule_chart);
        if (lineChart != null) {
            this.binding = new FragmentChartBinding((ConstraintLayout) inflate, lineChart);
            // The cast requires the host to be an AppCompatActivity.
            ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
            // The action bar may be absent, and then both onCreateView and onDestroy skip the call.
            if (actionBar != null) {
                actionBar.hide();
            }
            // Colors are read from the current context each time the view is created, so a
            // recreated view picks up the current resource values.
            this.textColor = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.chart_default);
            this.circleHoleColor = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.chart_inverted);
            FragmentChartBinding binding = this.binding;
            b_2.m(binding);
            ConstraintLayout constraintLayout = binding.getRoot();
            b_2.n(constraintLayout, "binding.root");
            return constraintLayout;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Showing the action bar again in onDestroy rather than onDestroyView keeps it hidden
        // while only the view is torn down and rebuilt, for example while the fragment sits in the
        // back stack.
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view tree while the fragment object may live on, and getChart fails after
        // this.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        b_2.o(view, "view");
        LoanViewModel viewModel = (LoanViewModel) this.viewModel$delegate.getValue();
        boolean extraPayments = ((ChartFragmentArgs) this.params$delegate.getValue()).extraPayments;
        // Writes the argument into the title state on each view creation, then observes with the
        // view's lifecycle owner. That subscription ends at onDestroyView, so a rebuilt view does
        // not stack a second observer.
        viewModel.getTitleState().setValue(extraPayments);
        ((LoanViewModel) this.viewModel$delegate.getValue()).loanLiveDataThree.observe(getViewLifecycleOwner(), new FragmentObserver(this, 0));
    }
}
