/*
 * The main loans screen: a RecyclerView backed by an ItemAdapter, an add button and a settings
 * menu entry. onCreateView builds the binding, and onViewCreated attaches a fresh adapter and
 * observes the LoanFormViewModel's loans with the view lifecycle, so list updates reach the
 * adapter only while the view exists. Item events come back to this fragment as the
 * LoanClickListener. The add button's clicks go to a ViewClickHandler. The settings item navigates
 * through NavHostFragment's controller, and onCreate must enable the options menu for that item to
 * appear.
 */
package com.lorlabex.amortiza.ui.loans;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.events.FragmentProducer;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import finance.MoneyMath;

import ui.ViewClickHandler;
import utils.Utils;

import com.lorlabex.amortiza.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Lazy;

import app.loans.list.ItemAdapter;
import app.loans.list.LoanClickListener;

import m4.b_2;

import kotlin.jvm.internal.Reflection;

import screens.LoanListFragmentDirections;
import app.ui.events.LoanListObserver;
import app.ui.events.ViewModelFactoryProvider;
import app.ui.events.ViewModelStoreProvider;

import viewbinding.FragmentLoanListBinding;

import app.loan.LoanFormViewModel;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.viewbinding.ViewBindings;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Lists the stored loans and receives item events as the LoanClickListener.
 */
public final class LoanListFragment extends Fragment implements LoanClickListener {
    /** Read (and not used) by the list's listeners. */
    public static final int version = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView, and valid only between those two calls.
     */
    public FragmentLoanListBinding binding;
    public final Lazy viewModel$delegate;

    /**
     * The store producer and the factory producer both wrap the same owner producer, so the view
     * model's scope is whatever owner that producer returns. ViewModelLazy creates or looks up the
     * view model on the first getValue.
     */
    public LoanListFragment() {
        FragmentProducer ownerProducer = new FragmentProducer(this, 4);
        kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(LoanFormViewModel.class);
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(ownerProducer, 1);
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(ownerProducer, this, 1);
        this.viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer);
    }

    public final LoanFormViewModel getListViewModel() {
        return (LoanFormViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        b_2.o(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_loan_list, viewGroup, false);
        // id always holds the view currently being looked up, so the exception at the end names
        // the first missing one. For example, if loan_list_rv is absent, the message names
        // loan_list_rv.
        int id = R.id.loan_list_add_fab;
        FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(inflate, R.id.loan_list_add_fab);
        if (floatingActionButton != null) {
            id = R.id.loan_list_empty_text;
            TextView textView = ViewBindings.findChildViewById(inflate, R.id.loan_list_empty_text);
            if (textView != null) {
                id = R.id.loan_list_rv;
                RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.loan_list_rv);
                if (recyclerView != null) {
                    id = R.id.total_remaining_main;
                    TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.total_remaining_main);
                    if (textView2 != null) {
                        id = R.id.total_remaining_others;
                        TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.total_remaining_others);
                        if (textView3 != null) {
                            id = R.id.total_remaining_title;
                            TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.total_remaining_title);
                            if (textView4 != null) {
                                // The root is cast to FrameLayout, so the layout's root must be
                                // one.
                                this.binding = new FragmentLoanListBinding((FrameLayout) inflate, floatingActionButton, textView, recyclerView, textView2, textView3, textView4);
                                FrameLayout frameLayout = this.binding.getRoot();
                                b_2.n(frameLayout, "binding.root");
                                return frameLayout;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        b_2.o(menuItem, "item");
        // Only settings_menu navigates. Returning false in every case leaves the item unconsumed,
        // so other handlers still receive it.
        if (menuItem.getItemId() == R.id.settings_menu) {
            MoneyMath companion = LoanListFragmentDirections.Companion;
            ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_loanListFragment_to_settingsListFragment);
            NavHostFragment.findNavController(this).navigate(directions);
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        b_2.o(view, "view");
        // A new adapter is built for each view creation, with this fragment as its click listener.
        ItemAdapter itemAdapter = new ItemAdapter(this);
        FragmentLoanListBinding listBinding = this.binding;
        b_2.m(listBinding);
        listBinding.loanListRv.setAdapter(itemAdapter);
        // The observer is tied to the view lifecycle owner, so it stops at onDestroyView and a
        // rebuilt view registers a new one against its new adapter.
        getListViewModel().getLoans().observe(getViewLifecycleOwner(), new LoanListObserver(itemAdapter, this, 2));
        FragmentLoanListBinding fabBinding = this.binding;
        b_2.m(fabBinding);
        fabBinding.loanListAddFab.setOnClickListener(new ViewClickHandler(this, 1));
        // Runs on the main looper about 200 ms after onViewCreated, not at once, so the hide
        // happens after the view has been set up.
        new Handler(Looper.getMainLooper()).postDelayed(() -> Utils.hideKeyboard(this), 200);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        b_2.o(menu, "menu");
        b_2.o(menuInflater, "inflater");
        // Adds menu_loan_list items to the host's menu, and their clicks arrive in
        // onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_loan_list, menu);
    }
}
