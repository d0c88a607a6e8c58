/*
 * Callback class whose kind picks one of three LiveData observers, plus a Play review completion
 * handler. Kind 0 hands the form's item list to its adapter and swaps the list for an empty view
 * when there is nothing to show. Kind 1 selects the observed currency code in the form's currency
 * spinner. Any other kind feeds the loan list, toggles its empty text and fills the
 * remaining-balance totals, one per currency among active loans. onComplete ignores kind and casts
 * dependency to ReviewController and target to LoansActivity, so it needs an instance built with
 * those two objects.
 */
package app.ui.events;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.lorlabex.amortiza.data.Loan;
import com.lorlabex.amortiza.ui.loans.FormFragment;
import com.lorlabex.amortiza.ui.loans.LoanListFragment;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.addloan.databinding.AddLoanBindingBase;
import com.lorlabex.amortiza.ui.loans.LoansActivity;
import app.loans.list.ItemAdapter;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import comparators.SortComparator;
import playcore.ReviewController;
import review.ReviewData;
import review.ReviewResultReceiver;
import util.Common;
import viewbinding.FragmentLoanListBinding;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LoanListObserver implements Observer, OnCompleteListener {
    public final int kind;
    /**
     * The screen acted on: a FormFragment, LoanListFragment or LoansActivity depending on kind,
     * cast at each use.
     */
    public final Object target;
    /**
     * The adapter, currency code array or review controller paired with target; its type must
     * match what the chosen branch casts it to.
     */
    public final Object dependency;

    public LoanListObserver(Object dependency, Object target, int kind) {
        this.kind = kind;
        this.dependency = dependency;
        this.target = target;
    }

    /**
     * Fixes kind to 1, the currency-spinner branch, so callers pass only the fragment and the
     * codes.
     */
    public LoanListObserver(FormFragment fragment, String[] currencyCodes) {
        this.kind = 1;
        this.target = fragment;
        this.dependency = currencyCodes;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task response) {
        ReviewController manager = (ReviewController) this.dependency;
        Activity activity = (LoansActivity) this.target;
        Common.checkNotNullParameter(manager, "$manager");
        Common.checkNotNullParameter(activity, "$activity");
        Common.checkNotNullParameter(response, "response");
        // A failed review request is dropped: no dialog is shown and no error is reported.
        if (response.isSuccessful()) {
            Object result = response.getResult();
            Common.checkNotNullExpressionValue(result, "response.result");
            // The result is cast to ReviewData, so the ReviewInfo the request yields must be of
            // that type.
            ReviewData reviewData = (ReviewData) ((ReviewInfo) result);
            // When the review data says to skip the dialog, an already completed task is made and
            // no activity starts.
            if (reviewData.skipDialog) {
                new TaskCompletionSource().setResult(null);
                return;
            }
            // Starts the Play Core dialog wrapper with the confirmation intent, the host window's
            // current system UI visibility flags, and a result receiver that reports on the
            // controller's handler into a new task source.
            Intent intent = new Intent(activity, (Class<?>) PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewData.confirmationIntent);
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            TaskCompletionSource taskSource = new TaskCompletionSource();
            intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) manager.handler, taskSource));
            // The task source is local, so nothing in this method waits on or reads the review
            // result.
            activity.startActivity(intent);
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        Object dependency = this.dependency;
        switch (kind) {
            case 0:
                ListAdapter adapter = (ItemAdapter) dependency;
                FormFragment formFragment = (FormFragment) target;
                List list = (List) obj;
                int formIndex = FormFragment.DEFAULT_INDEX;
                Common.checkNotNullParameter(adapter, "$adapter");
                Common.checkNotNullParameter(formFragment, "this$0");
                // A shallow copy is submitted so later edits to the observed list do not change
                // what the adapter holds; null passes through.
                adapter.submitList(list == null ? null : new ArrayList(list));
                // Null counts as empty, so the list is hidden and the empty view shown; both views
                // are set each time so neither keeps a stale state.
                if (list == null || list.isEmpty()) {
                    AddLoanBindingBase addLoanBindingBase = formFragment.binding;
                    Common.checkNotNull(addLoanBindingBase);
                    addLoanBindingBase.itemsList.setVisibility(View.GONE);
                    AddLoanBindingBase addLoanBindingBase2 = formFragment.binding;
                    Common.checkNotNull(addLoanBindingBase2);
                    addLoanBindingBase2.emptyView.setVisibility(View.VISIBLE);
                    return;
                }
                AddLoanBindingBase addLoanBindingBase3 = formFragment.binding;
                Common.checkNotNull(addLoanBindingBase3);
                addLoanBindingBase3.itemsList.setVisibility(View.VISIBLE);
                AddLoanBindingBase addLoanBindingBase4 = formFragment.binding;
                Common.checkNotNull(addLoanBindingBase4);
                addLoanBindingBase4.emptyView.setVisibility(View.GONE);
                return;
            case 1:
                FormFragment formFragment2 = (FormFragment) target;
                String[] currencyCodes = (String[]) dependency;
                // The spinner row is the code's index in currencyCodes: with {"USD", "EUR"} and
                // "EUR" observed, row 1 is selected; a code not in the array gives -1.
                String selectedCode = (String) obj;
                int formIndex2 = FormFragment.DEFAULT_INDEX;
                Common.checkNotNullParameter(formFragment2, "this$0");
                Common.checkNotNullParameter(currencyCodes, "$currencyCodes");
                AddLoanBindingBase addLoanBindingBase5 = formFragment2.binding;
                Common.checkNotNull(addLoanBindingBase5);
                addLoanBindingBase5.currencySpinner.setSelection(ArraysKt.indexOf(currencyCodes, selectedCode));
                return;
            default:
                ListAdapter loanAdapter = (ItemAdapter) dependency;
                LoanListFragment loanListFragment = (LoanListFragment) target;
                List loans = (List) obj;
                int listVersion = LoanListFragment.version;
                Common.checkNotNullParameter(loanAdapter, "$adapter");
                Common.checkNotNullParameter(loanListFragment, "this$0");
                // Unlike kind 0, the observed list is submitted as is, without a copy.
                loanAdapter.submitList(loans);
                // True only for a non-null, non-empty list.
                if ((loans == null || loans.isEmpty()) ? false : true) {
                    FragmentLoanListBinding binding = loanListFragment.binding;
                    Common.checkNotNull(binding);
                    binding.loanListRv.setVisibility(View.VISIBLE);
                    FragmentLoanListBinding binding2 = loanListFragment.binding;
                    Common.checkNotNull(binding2);
                    binding2.loanListEmptyText.setVisibility(View.GONE);
                    // Inactive loans still appear in the list but are left out of every total.
                    List<Loan> activeLoans = new ArrayList<>();
                    Iterator it = loans.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        if (((Loan) next).getActive()) {
                            activeLoans.add((Loan) next);
                        }
                    }
                    // Groups active loans by currency code; LinkedHashMap keeps first-seen order,
                    // so loans in USD, EUR, USD give {USD: [first, third], EUR: [second]}.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    for (Loan loan : activeLoans) {
                        String currencyCode = loan.getCurrencyCode();
                        Object group = linkedHashMap.get(currencyCode);
                        if (group == null) {
                            group = new ArrayList();
                            linkedHashMap.put(currencyCode, group);
                        }
                        ((List) group).add(loan);
                    }
                    // SortComparator(4) orders the currency groups; the first group after sorting
                    // becomes the main total and the rest go to the secondary line. Kotlin's
                    // sortedWith is stable, so groups that compare equal keep first-seen order.
                    List sortedGroups = CollectionsKt.sortedWith(linkedHashMap.entrySet(), new SortComparator(4));
                    // Empty only when no loan is active; that case skips the return below and ends
                    // at the zero total after the if-else.
                    if (!sortedGroups.isEmpty()) {
                        List firstGroup = (List) ((Map.Entry) CollectionsKt.first(sortedGroups)).getValue();
                        Iterator it2 = firstGroup.iterator();
                        // Sums the remaining amounts as doubles: 1200.5 and 300.0 give 1500.5,
                        // formatted in the first loan's currency code, which every loan in the
                        // group shares.
                        double total = 0.0d;
                        while (it2.hasNext()) {
                            total += ((Loan) it2.next()).getAmountRemaining();
                        }
                        FragmentLoanListBinding binding3 = loanListFragment.binding;
                        Common.checkNotNull(binding3);
                        binding3.totalRemainingMain.setText(Common.formatCurrency(total, ((Loan) CollectionsKt.first(firstGroup)).getCurrencyCode()));
                        // A second line appears only when active loans use more than one currency.
                        if (sortedGroups.size() > 1) {
                            List otherGroups = CollectionsKt.drop(sortedGroups, 1);
                            ArrayList otherTotals = new ArrayList();
                            Iterator it3 = otherGroups.iterator();
                            while (it3.hasNext()) {
                                Map.Entry entry = (Map.Entry) it3.next();
                                double groupTotal = 0.0d;
                                Iterator it4 = ((List) entry.getValue()).iterator();
                                while (it4.hasNext()) {
                                    groupTotal += ((Loan) it4.next()).getAmountRemaining();
                                }
                                // Each further group is summed the same way and formatted in its
                                // own currency.
                                otherTotals.add(Common.formatCurrency(groupTotal, ((Loan) CollectionsKt.first((List) entry.getValue())).getCurrencyCode()));
                            }
                            FragmentLoanListBinding binding4 = loanListFragment.binding;
                            Common.checkNotNull(binding4);
                            // Join the remaining totals with ", "
                            StringBuilder builder = new StringBuilder();
                            builder.append((CharSequence) "");
                            int count = 0;
                            for (Object element : otherTotals) {
                                // The separator goes before every element but the first, so two
                                // totals A and B become "A, B".
                                if (++count > 1) {
                                    builder.append((CharSequence) ", ");
                                }
                                // Totals are appended as character sequences; a Character or any
                                // other object would be appended by value or through
                                // String.valueOf.
                                if (element == null || element instanceof CharSequence) {
                                    builder.append((CharSequence) element);
                                } else if (element instanceof Character) {
                                    builder.append(((Character) element).charValue());
                                } else {
                                    builder.append((CharSequence) String.valueOf(element));
                                }
                            }
                            builder.append((CharSequence) "");
                            String joined = builder.toString();
                            Common.checkNotNullExpressionValue(joined, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
                            binding4.totalRemainingOthers.setText(joined);
                            FragmentLoanListBinding binding5 = loanListFragment.binding;
                            Common.checkNotNull(binding5);
                            binding5.totalRemainingOthers.setVisibility(View.VISIBLE);
                        } else {
                            // With a single currency the secondary line is hidden so a value from
                            // an earlier emission does not stay visible.
                            FragmentLoanListBinding binding6 = loanListFragment.binding;
                            Common.checkNotNull(binding6);
                            binding6.totalRemainingOthers.setVisibility(View.GONE);
                        }
                        return;
                    }
                } else {
                    // For an empty or null list, the list is hidden and the empty text shown.
                    FragmentLoanListBinding binding7 = loanListFragment.binding;
                    Common.checkNotNull(binding7);
                    binding7.loanListRv.setVisibility(View.GONE);
                    FragmentLoanListBinding binding8 = loanListFragment.binding;
                    Common.checkNotNull(binding8);
                    binding8.loanListEmptyText.setVisibility(View.VISIBLE);
                }
                // Reached both for an empty list and for a list with no active loans. The main
                // total shows zero in the default locale's currency, or in XXX (no currency) where
                // that locale's region has none.
                FragmentLoanListBinding binding9 = loanListFragment.binding;
                Common.checkNotNull(binding9);
                TextView textView = binding9.totalRemainingMain;
                BigDecimal bigDecimal = BigDecimal.ZERO;
                Common.checkNotNullExpressionValue(bigDecimal, "ZERO");
                String defaultCurrencyCode = NumberFormat.getCurrencyInstance().getCurrency().getCurrencyCode();
                Common.checkNotNullExpressionValue(defaultCurrencyCode, "getCurrencyInstance().currency.currencyCode");
                textView.setText(Common.formatAmount(bigDecimal, defaultCurrencyCode, 0, 2));
                FragmentLoanListBinding binding10 = loanListFragment.binding;
                Common.checkNotNull(binding10);
                // Hides the secondary line so totals from an earlier non-empty list do not linger
                // beside the zero.
                binding10.totalRemainingOthers.setVisibility(View.GONE);
                return;
        }
    }
}
