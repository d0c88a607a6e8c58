/*
 * Shows one stored loan's report screen, bound through data binding to a LoanViewModel shared
 * across the nested loan navigation graph and driven by the loan id in the navigation arguments.
 * onViewCreated posts that id to the view model's id source unless it already holds it. It then
 * observes the loan, loading-state and savings LiveData and wires click listeners, long-click
 * listeners and repeat runnables onto the bound views. The options menu keeps its save and undo
 * items so updateMenuItems can enable or dim them from the view model's isLoading flag. Edit
 * navigates to the form with the loan id, delete and save each ask for confirmation in a dialog,
 * and undo re-posts the current id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuKt;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import app.ui.events.FragmentProducer;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;

import com.lorlabex.amortiza.R;

import java.util.Iterator;

import app.addloan.databinding.AddLoanLayoutBinding;

import app.ui.events.ActionReportFragmentToFormFragment;
import app.ui.events.DismissDialogListener;
import app.ui.events.LazyViewModel;
import app.ui.events.ReportClickListener;
import app.ui.events.ReportDialogClickListener;
import app.ui.events.ReportFragmentArgs;
import app.ui.events.ReportLiveDataObserver;
import app.ui.events.ReportRepeatLongClickListener;
import app.ui.events.RepeatButtonRunnable;
import app.ui.events.ViewModelFactoryLazy;
import app.ui.events.ViewModelStoreLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import delegates.FragmentDelegates;

import app.loan.LoanViewModel;

public final class ReportFragment extends Fragment {
    /** Class-init residue that the listeners read into unused locals. */
    public static final int increaseIcon = 0;
    public static final int defaultMode = 0;
    /**
     * Read only through getReportModel, which casts the lazily created LoanViewModel; its store
     * and its factory both come from the graph-scoped lazy built in the constructor.
     */
    public final Lazy viewModel;
    /**
     * The navigation arguments are parsed into ReportFragmentArgs on the first getLoanModel call,
     * not at construction.
     */
    public final NavArgsLazy loanModelLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ReportFragmentArgs.class), new FragmentProducer(this, 5));
    /**
     * Each runnable field is the repeat runnable for one long-pressable button. Runnable k is always
     * created just before the long-click listener with the same index k.
     */
    public Runnable runnableDecrementPeriod;
    public Runnable runnableIncrementPeriod;
    public Runnable runnableDecrementExtraPayment;
    public Runnable runnableIncrementExtraPayment;
    public Runnable runnableDecrementExtraInsurancePercentage;
    public Runnable runnableIncrementExtraInsurancePercentage;
    public Runnable runnableDecrementExtraInsurancePercentageExtraPayment;
    public Runnable runnableIncrementExtraInsurancePercentageExtraPayment;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is usable only while the view
     * exists; onViewCreated relies on it being non-null.
     */
    public AddLoanLayoutBinding binding;
    /**
     * Both menu items stay null until onCreateOptionsMenu captures them, which is why
     * updateMenuItems checks them first.
     */
    public MenuItem saveItem;
    public MenuItem undoItem;
    public boolean initialized = true;
    public boolean visible = true;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ReportFragment() {
        super();
        // The view model is shared across the nested loan navigation graph
        Lazy parentFragment = LazyKt.lazy(new LazyViewModel(this, R.id.nested_loan_graph, 1));
        // The store lazy and the factory lazy share one memoized parentFragment lazy, so the graph
        // owner is resolved once and reused for both.
        this.viewModel = FragmentDelegates.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoanViewModel.class), new ViewModelStoreLazy(parentFragment, 1), new ViewModelFactoryLazy(null, parentFragment, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_report, menu);

        // Walks every inflated item to keep references to save and undo; the other items are
        // handled only by id in onOptionsItemSelected.
        Iterator<MenuItem> items = MenuKt.iterator(menu);
        while (items.hasNext()) {
            final MenuItem item = items.next();
            switch (item.getItemId()) {
                case R.id.save_menu:
                    saveItem = item;
                    break;
                case R.id.undo_menu:
                    undoItem = item;
                    break;
                default:
                    break;
            }
        }
        // Applies the view model's current state to the items as soon as they exist.
        updateMenuItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container here; the fragment framework adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report, container, false, null);
        LoanViewModel lfViewModel = getReportModel();
        binding.setViewModel(lfViewModel);
        // The view lifecycle owner lets LiveData expressions in the layout update with this view
        // and stop when it is destroyed, rather than following the fragment.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy while
        // it stays on the back stack.
        binding = null;
    }

    public final void updateMenuItems() {
        // Returns early when called before the menu has been created.
        if (saveItem == null || undoItem == null) return;
        final boolean visible = getReportModel().isLoading();

        // When isLoading is true the save icon is opaque (alpha 255) and both items are enabled;
        // when false it is dimmed to 125 of 255 and both are disabled.
        if (visible) {
            saveItem.getIcon().setAlpha(255);
        } else {
            saveItem.getIcon().setAlpha(125);
        }
        saveItem.setEnabled(visible);
        undoItem.setEnabled(visible);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edit_menu:
                // Passes the loan id from this screen's arguments on to the form destination.
                long id = getLoanModel().loanId;
                ActionReportFragmentToFormFragment action = new ActionReportFragmentToFormFragment(id);
                NavHostFragment.findNavController(this).navigate(action);
                // Every branch, handled or not, returns false.
                return false;
            case R.id.delete_menu:
                final AlertDialog.Builder deleteDialog = new AlertDialog.Builder(requireActivity());
                deleteDialog.setTitle(R.string.dialog_delete_loan_title);
                // Non-cancelable, so the dialog closes only through its buttons; the positive
                // button goes to ReportDialogClickListener with index 1 here for delete and index
                // 0 below for save.
                deleteDialog.setCancelable(false);
                deleteDialog.setMessage(R.string.dialog_delete_loan_message);
                deleteDialog.setNegativeButton(R.string.dialog_cancel, DismissDialogListener.REPORT_FRAGMENT_FALLBACK);
                deleteDialog.setPositiveButton(R.string.dialog_delete, new ReportDialogClickListener(this, 1));
                deleteDialog.create().show();
                return false;
            case R.id.save_menu:
                final AlertDialog.Builder saveDialog = new AlertDialog.Builder(requireActivity());
                saveDialog.setTitle(R.string.dialog_save_loan_title);
                saveDialog.setCancelable(false);
                saveDialog.setMessage(R.string.dialog_save_loan_message);
                saveDialog.setNegativeButton(R.string.dialog_cancel, DismissDialogListener.REPORT_FRAGMENT);
                saveDialog.setPositiveButton(R.string.dialog_save, new ReportDialogClickListener(this, 0));
                saveDialog.create().show();
                return false;
            case R.id.undo_menu:
                LoanViewModel viewModel = getReportModel();
                // Re-posting the current id reloads the stored loan and drops the pending changes
                viewModel.getLoanIdSource().setValue(viewModel.getLoanIdSource().getValue());
                // Cleared after the id has been re-posted, so loading-state observers see false
                // following the reload.
                viewModel.getLoadingState().setValue(Boolean.FALSE);
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LoanViewModel viewModel = getReportModel();
        long id = getLoanModel().loanId;
        // Posts the argument id only when the source is empty or holds another loan, because
        // re-posting the same id reloads the loan and drops pending edits, as undo does. Example:
        // opening loan 7 while loan 3 is held posts 7; returning with 7 already held posts
        // nothing.
        if (viewModel.getLoanIdSource().getValue() == null || viewModel.getLoanIdSource().getValue() != id) {
            viewModel.getLoanIdSource().setValue(id);
        }

        // All three observers use the view lifecycle owner, so they are removed with the view and
        // re-added on the next onViewCreated without piling up.
        getReportModel().loanLiveData.observe(getViewLifecycleOwner(), new ReportLiveDataObserver(this, 0));
        getReportModel().getLoadingState().observe(getViewLifecycleOwner(), new ReportLiveDataObserver(this, 1));
        ((LiveData) getReportModel().savingsPositive.getValue()).observe(getViewLifecycleOwner(), new ReportLiveDataObserver(this, 2));

        // Across these views each ReportClickListener index from 0 to 13 is used exactly once, and
        // each repeat long-click index from 0 to 7 once.
        binding.loanAmountInput.setOnClickListener(new ReportClickListener(this, 11));
        binding.extraPaymentSwitch.setOnClickListener(new ReportClickListener(this, 12));
        runnableDecrementPeriod = new RepeatButtonRunnable(this, 6);
        binding.durationSpinner.setOnLongClickListener(new ReportRepeatLongClickListener(this, 6));
        binding.durationSpinner.setOnClickListener(new ReportClickListener(this, 13));
        runnableIncrementPeriod = new RepeatButtonRunnable(this, 7);
        binding.addButtonB.setOnLongClickListener(new ReportRepeatLongClickListener(this, 7));
        binding.addButtonB.setOnClickListener(new ReportClickListener(this, 0));
        runnableDecrementExtraPayment = new RepeatButtonRunnable(this, 0);
        binding.extraPaymentCheckBox.setOnLongClickListener(new ReportRepeatLongClickListener(this, 0));
        binding.extraPaymentCheckBox.setOnClickListener(new ReportClickListener(this, 1));
        runnableIncrementExtraPayment = new RepeatButtonRunnable(this, 1);
        binding.addButtonA.setOnLongClickListener(new ReportRepeatLongClickListener(this, 1));
        binding.addButtonA.setOnClickListener(new ReportClickListener(this, 2));
        runnableDecrementExtraInsurancePercentage = new RepeatButtonRunnable(this, 2);
        binding.currencyInput.setOnLongClickListener(new ReportRepeatLongClickListener(this, 2));
        binding.currencyInput.setOnClickListener(new ReportClickListener(this, 3));
        runnableIncrementExtraInsurancePercentage = new RepeatButtonRunnable(this, 3);
        binding.saveButton.setOnLongClickListener(new ReportRepeatLongClickListener(this, 3));
        binding.saveButton.setOnClickListener(new ReportClickListener(this, 4));
        runnableDecrementExtraInsurancePercentageExtraPayment = new RepeatButtonRunnable(this, 4);
        binding.initialAmountInput.setOnLongClickListener(new ReportRepeatLongClickListener(this, 4));
        binding.initialAmountInput.setOnClickListener(new ReportClickListener(this, 5));
        runnableIncrementExtraInsurancePercentageExtraPayment = new RepeatButtonRunnable(this, 5);
        binding.rateInput.setOnLongClickListener(new ReportRepeatLongClickListener(this, 5));
        binding.rateInput.setOnClickListener(new ReportClickListener(this, 6));
        binding.helpButton.setOnClickListener(new ReportClickListener(this, 7));
        binding.cancelButton.setOnClickListener(new ReportClickListener(this, 8));
        binding.termInput.setOnClickListener(new ReportClickListener(this, 9));
        binding.paymentTypeSpinner.setOnClickListener(new ReportClickListener(this, 10));
    }

    public final ReportFragmentArgs getLoanModel() {
        // Casts the lazy value; the first call parses the arguments bundle.
        return (ReportFragmentArgs) loanModelLazy.getValue();
    }

    public final LoanViewModel getReportModel() {
        // The first call creates or fetches the graph-scoped LoanViewModel, so it needs the
        // fragment attached and the nested loan graph available.
        return (LoanViewModel) viewModel.getValue();
    }
}
