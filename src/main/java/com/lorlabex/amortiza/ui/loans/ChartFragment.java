package com.lorlabex.amortiza.ui.loans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.z;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.d1_2;
import androidx.fragment.app.u_2;

import com.lorlabex.amortiza.R;
import com.github.mikephil.charting.charts.LineChart;

import app.dialog.n_2;

import e6.c_2;

import m4.b_2;

import n6.m_2;

import app.ui.events.ChartFragmentArgs;
import app.ui.events.FragmentObserver;
import app.ui.events.LazyViewModel;
import app.ui.events.ViewModelFactoryLazy;
import app.ui.events.ViewModelStoreLazy;

import u4.a_2;

import v2.e_2;

import app.loan.LoanViewModel;

import w.p_2;

import y0.i_2;

/**
 * Draws the schedule held by the LoanViewModel that is shared across the nested loan graph.
 */
public final class ChartFragment extends u_2 implements e_2 {
    public z binding;
    public int chartDefaultColor;
    public int chartInvertedColor;
    public final i_2 params$delegate;
    public final c_2 viewModel$delegate;

    public ChartFragment() {
        // The view model is scoped to the nested_loan_graph back-stack entry. Fragments in that
        // graph get the same instance, and it outlives this fragment.
        c_2 backStackEntry = p_2.x(new LazyViewModel(this, R.id.nested_loan_graph, 0));
        ViewModelStoreLazy storeProducer = new ViewModelStoreLazy(backStackEntry, 0);
        this.viewModel$delegate = p_2.m(this, m_2.a(LoanViewModel.class), storeProducer, new ViewModelFactoryLazy(null, backStackEntry, 0));
        this.params$delegate = new i_2(m_2.a(ChartFragmentArgs.class), new d1_2(this, 1));
    }

    /**
     * Valid only after E has set the binding.
     */
    public final LineChart getScheduleChart() {
        z binding = this.binding;
        b_2.m(binding);
        LineChart lineChart = (LineChart) binding.o;
        b_2.n(lineChart, "binding.scheduleChart");
        return lineChart;
    }

    @Override // androidx.fragment.app.u_2
    public View E(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        b_2.o(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_chart, viewGroup, false);
        // Kept in a variable so the exception can name the missing view.
        int id = R.id.schedule_chart;
        LineChart lineChart = (LineChart) b_2.O(inflate, R.id.schedule_chart);
        if (lineChart != null) {
            this.binding = new z((ConstraintLayout) inflate, lineChart, 14);
            a_2 actionBar = ((n_2) T()).p();
            // The action bar may be absent, and then both E and F skip the call.
            if (actionBar != null) {
                actionBar.K();
            }
            // The chart colours are read again each time the view is created.
            this.chartDefaultColor = a0.a_2.a(U(), R.color.chart_default);
            this.chartInvertedColor = a0.a_2.a(U(), R.color.chart_inverted);
            z binding = this.binding;
            b_2.m(binding);
            ConstraintLayout constraintLayout = (ConstraintLayout) binding.n;
            b_2.n(constraintLayout, "binding.root");
            return constraintLayout;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override // androidx.fragment.app.u_2
    public void F() {
        this.Q = true;
        a_2 actionBar = ((n_2) T()).p();
        if (actionBar != null) {
            actionBar.n0();
        }
    }

    @Override // androidx.fragment.app.u_2
    public void P(View view, Bundle bundle) {
        b_2.o(view, "view");
        LoanViewModel viewModel = (LoanViewModel) this.viewModel$delegate.getValue();
        // The extraPayments navigation argument reaches the view model before the schedule is
        // observed.
        boolean extraPayments = ((ChartFragmentArgs) this.params$delegate.getValue()).extraPayments;
        viewModel.getTitleState().l(extraPayments);
        ((LoanViewModel) this.viewModel$delegate.getValue()).schedule.f(u(), new FragmentObserver(this, 0));
    }
}
