/*
 * Reacts to LiveData updates on the report screen, with caseIndex choosing what is observed: 0 a
 * loan, 1 a Boolean that only triggers a menu refresh, and any other value a Boolean that colors
 * the summary text. The loan branch rebuilds the report model's amortization schedule and
 * refreshes its UI.
 */
package app.ui.events;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.amortization.AmortizationSchedule;
import com.lorlabex.amortiza.R;
import com.lorlabex.amortiza.data.Loan;
import com.lorlabex.amortiza.ui.loans.ReportFragment;
import app.addloan.databinding.AddLoanLayoutBinding;
import app.loan.LoanViewModel;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Класс, наблюдающий за данными фрагмента отчёта по расчётам кредита
 *
 * @param {int} caseIndex - индекс, передаваемый в функцию в теле switch
 * @param {ReportFragment} fragment - фрагмент, содержащий код метода
 */
public final class ReportLiveDataObserver implements Observer {
    public final int caseIndex;

    public final ReportFragment fragment;

    public ReportLiveDataObserver(ReportFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        switch (caseIndex) {
            case 0 -> {
                Loan loan = (Loan) t;
                ReportFragment fragment = this.fragment;
                int mode = ReportFragment.defaultMode;
                m4.b_2.o(fragment, "this$0");
                // With no loan to show, the screen pops itself off the back stack.
                if (loan == null) {
                    NavHostFragment.findNavController(fragment).popBackStack();
                } else {
                    LoanViewModel reportModel = fragment.getReportModel();
                    // The schedule is built from the model's own loanLiveData value rather than
                    // from the emitted t, and only when that value is set. Otherwise nothing is
                    // recomputed.
                    if (reportModel.loanLiveData.getValue() != null) {
                        Object companion = AmortizationSchedule.calculator;
                        Object currentLoan = reportModel.loanLiveData.getValue();
                        m4.b_2.m(currentLoan);
                        AmortizationSchedule calculateSchedule = new AmortizationSchedule((Loan) currentLoan, false, 0, 6);
                        // Stores the new schedule in loanManager first, then calls refreshUi with
                        // the model's current loading state passed through unchanged.
                        reportModel.loanManager = calculateSchedule;
                        reportModel.refreshUi(reportModel.isLoading());
                    }
                }
            }
            case 1 -> {
                ReportFragment fragment = this.fragment;
                Boolean value = (Boolean) t;
                int mode = ReportFragment.defaultMode;
                m4.b_2.o(fragment, "this$0");
                // The Boolean itself is not read; any emission rebuilds the menu items.
                fragment.updateMenuItems();
            }
            default -> {
                ReportFragment fragment = this.fragment;
                Boolean isSavingsPositive = (Boolean) t;
                int mode = ReportFragment.defaultMode;
                m4.b_2.o(fragment, "this$0");
                AddLoanLayoutBinding binding = fragment.binding;
                m4.b_2.m(binding);
                TextView textView = binding.planSummaryText;
                Context context = fragment.requireContext();
                m4.b_2.n(isSavingsPositive, "isSavingsPositive");
                // true colors the summary green and false colors it red. The value must not be
                // null, because it is unboxed here.
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, isSavingsPositive.booleanValue() ? R.color.report_green_text_color : R.color.report_red_text_color));
            }
        }
    }
}
