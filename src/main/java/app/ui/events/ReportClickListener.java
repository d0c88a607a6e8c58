/*
 * Serves many buttons of ReportFragment with one listener type, where the kind fixed at
 * construction picks the action. Kinds 0 to 6 and any unlisted value call a single adjuster on the
 * fragment's report view model. Kinds 7 to 10 navigate to the schedule or chart screen. Kind 11
 * pays one installment and kind 12 applies the extra payment, both directly on the loan held by
 * the view model's AmortizationSchedule. Those two refresh the view model when the loan changed
 * and can then prompt to save through ReportDialogClickListener kinds 2 to 5.
 */
package app.ui.events;

import android.view.View;

import app.amortization.AmortizationSchedule;
import androidx.appcompat.app.AlertDialog;
import app.loan.LoanViewModel;
import com.lorlabex.amortiza.R;
import com.lorlabex.amortiza.data.Loan;
import com.lorlabex.amortiza.ui.loans.ReportFragment;

import finance.MoneyMath;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import androidx.navigation.fragment.NavHostFragment;

public final class ReportClickListener implements View.OnClickListener {

    /**
     * 0 raises the duration and 13 or any unlisted value lowers it; 1 and 2 lower and raise the
     * extra payment, 3 and 4 the insurance, 5 and 6 the additional insurance.
     */
    public final int kind;

    public final ReportFragment fragment;

    public ReportClickListener(ReportFragment reportFragment, int kind) {
        this.kind = kind;
        this.fragment = reportFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ReportFragment fragment = this.fragment;
                int icon = ReportFragment.increaseIcon;
                m4.b_2.o(fragment, "this$0");
                fragment.getReportModel().increaseDuration();
                return;
            }
            case 1: {
                ReportFragment fragment = this.fragment;
                int icon = ReportFragment.increaseIcon;
                m4.b_2.o(fragment, "this$0");
                fragment.getReportModel().decreaseAdditionalPayment();
                return;
            }
            case 2: {
                ReportFragment fragment = this.fragment;
                int icon = ReportFragment.increaseIcon;
                m4.b_2.o(fragment, "this$0");
                fragment.getReportModel().increaseAdditionalPayment();
                return;
            }
            case 3: {
                ReportFragment fragment = this.fragment;
                int icon = ReportFragment.increaseIcon;
                m4.b_2.o(fragment, "this$0");
                fragment.getReportModel().decreaseInsurance();
                return;
            }
            case 4: {
                ReportFragment fragment = this.fragment;
                int icon = ReportFragment.increaseIcon;
                m4.b_2.o(fragment, "this$0");
                fragment.getReportModel().increaseInsurance();
                return;
            }
            case 5: {
                ReportFragment fragment = this.fragment;
                int icon = ReportFragment.increaseIcon;
                m4.b_2.o(fragment, "this$0");
                fragment.getReportModel().decreaseAdditionalInsurance();
                return;
            }
            case 6: {
                ReportFragment fragment = this.fragment;
                int icon = ReportFragment.increaseIcon;
                m4.b_2.o(fragment, "this$0");
                fragment.getReportModel().increaseAdditionalInsurance();
                return;
            }
            case 7: {
                ReportFragment fragment = this.fragment;
                int icon = ReportFragment.increaseIcon;
                m4.b_2.o(fragment, "this$0");
                MoneyMath companion = ReportDirections.companion;
                // Kinds 7 and 9 both open the schedule screen and differ only in this boolean;
                // kinds 8 and 10 do the same for the chart screen.
                ActionReportFragmentToScheduleFragment action = new ActionReportFragmentToScheduleFragment(false);
                NavHostFragment.findNavController(fragment).navigate(action);
                return;
            }
            case 8: {
                ReportFragment fragment = this.fragment;
                int icon = ReportFragment.increaseIcon;
                m4.b_2.o(fragment, "this$0");
                MoneyMath companion = ReportDirections.companion;
                ActionReportFragmentToChartFragment action = new ActionReportFragmentToChartFragment(false);
                NavHostFragment.findNavController(fragment).navigate(action);
                return;
            }
            case 9: {
                ReportFragment fragment = this.fragment;
                int icon = ReportFragment.increaseIcon;
                m4.b_2.o(fragment, "this$0");
                MoneyMath companion = ReportDirections.companion;
                ActionReportFragmentToScheduleFragment action = new ActionReportFragmentToScheduleFragment(true);
                NavHostFragment.findNavController(fragment).navigate(action);
                return;
            }
            case 10: {
                ReportFragment fragment = this.fragment;
                int icon = ReportFragment.increaseIcon;
                m4.b_2.o(fragment, "this$0");
                MoneyMath companion = ReportDirections.companion;
                ActionReportFragmentToChartFragment action = new ActionReportFragmentToChartFragment(true);
                NavHostFragment.findNavController(fragment).navigate(action);
                return;
            }
            case 11: {
                ReportFragment fragment = this.fragment;
                int icon = ReportFragment.increaseIcon;
                m4.b_2.o(fragment, "this$0");
                LoanViewModel loanModel = fragment.getReportModel();
                AmortizationSchedule manager = loanModel.loanManager;
                // Without a schedule the click ends by throwing; throw null raises a
                // NullPointerException if the preceding call returns.
                if (manager == null) {
                    m4.b_2.d1("loanManager");
                    throw null;
                }
                // Pay one regular installment: move the balance, the next date and the duration forward
                boolean changed;
                // Only applies while more than one period remains, so a loan on its last period is
                // left unchanged and nothing is refreshed.
                if (manager.loan.getDuration() > 1) {
                    BigDecimal balance = BigDecimal.valueOf(manager.loan.getAmountRemaining());
                    BigDecimal monthlyRate = new BigDecimal(manager.loan.getTotalInterestRate() / 100 / 12);
                    MoneyMath math = AmortizationSchedule.calculator;
                    // The payment is recomputed by the calculator from the current remaining
                    // amount, total rate and periods, not taken from a stored value.
                    BigDecimal payment = math.monthlyPayment(manager.loan.getAmountRemaining(), manager.loan.getTotalInterestRate(),
                            manager.loan.getPeriods());
                    m4.b_2.n(balance, "balance");
                    BigDecimal interest = balance.multiply(monthlyRate);
                    m4.b_2.n(interest, "this.multiply(other)");
                    // Interest is rounded to 2 decimals before subtracting. For example, balance
                    // 10000 at a monthly rate of 0.005 gives interest 50.00; a payment of 200 then
                    // gives principal 150 and a new balance of 9850.
                    BigDecimal principal = payment.subtract(math.round(interest, 2));
                    m4.b_2.n(principal, "this.subtract(other)");
                    BigDecimal newBalance = balance.subtract(principal);
                    m4.b_2.n(newBalance, "this.subtract(other)");
                    // Only a strictly positive new balance is applied; a payment that would clear
                    // or overshoot the balance leaves the loan as it was.
                    if (newBalance.compareTo(BigDecimal.ZERO) > 0) {
                        manager.loan.setAmountRemaining(newBalance.doubleValue());
                        Calendar cal = Calendar.getInstance();
                        m4.b_2.n(cal, "getInstance()");
                        // Calendar.add clamps to the month's end, so a due date of Jan 31 moves to
                        // Feb 28, or Feb 29 in a leap year.
                        cal.setTime(manager.loan.getNextPaymentDate());
                        cal.add(Calendar.MONTH, 1);
                        Loan loan = manager.loan;
                        Date time = cal.getTime();
                        m4.b_2.n(time, "cal.time");
                        loan.setNextPaymentDate(time);
                        Loan current = manager.loan;
                        // The duration drops by one together with the balance and date, keeping
                        // the three in step for the next installment.
                        current.setDuration(current.getDuration() - 1);
                        manager.rows = null;
                        changed = true;
                    } else {
                        changed = false;
                    }
                } else {
                    changed = false;
                }
                // The UI is refreshed only when the loan actually changed.
                if (changed) {
                    loanModel.refreshUi(true);
                }
                // The save prompt depends only on this flag, not on changed, so it can appear even
                // when no installment was applied. Cancel (kind 2) clears the flag so later clicks
                // skip the prompt; Save (kind 3) calls launchRefresh.
                if (fragment.initialized) {
                    AlertDialog.Builder confirmDialogBuilder = new AlertDialog.Builder(fragment.requireActivity());
                    confirmDialogBuilder.setTitle(R.string.dialog_save_loan_title);
                    // Not cancelable, so the user must pick one of the two buttons and one of the
                    // listeners always runs.
                    confirmDialogBuilder.setCancelable(false);
                    confirmDialogBuilder.setMessage(R.string.dialog_save_loan_message);
                    confirmDialogBuilder.setNegativeButton(R.string.dialog_cancel, new ReportDialogClickListener(fragment, 2));
                    confirmDialogBuilder.setPositiveButton(R.string.dialog_save, new ReportDialogClickListener(fragment, 3));
                    confirmDialogBuilder.create().show();
                }
                return;
            }
            case 12: {
                ReportFragment fragment = this.fragment;
                int icon = ReportFragment.increaseIcon;
                m4.b_2.o(fragment, "this$0");
                LoanViewModel loanModel = fragment.getReportModel();
                AmortizationSchedule manager = loanModel.loanManager;
                if (manager == null) {
                    m4.b_2.d1("loanManager");
                    throw null;
                }
                // Apply the additional payment to the remaining balance
                boolean changed;
                // The same last-period guard as the installment case.
                if (manager.loan.getDuration() > 1) {
                    BigDecimal balance = BigDecimal.valueOf(manager.loan.getAmountRemaining());
                    m4.b_2.n(balance, "balance");
                    // For example, balance 5000 with an extra payment of 500 becomes 4500; an
                    // extra payment of 5000 gives 0, which fails the check below, so the loan is
                    // left unchanged.
                    BigDecimal newBalance = balance.subtract(new BigDecimal(manager.loan.getAdditionalPayment()));
                    m4.b_2.n(newBalance, "this.subtract(other)");
                    if (newBalance.compareTo(BigDecimal.ZERO) > 0) {
                        manager.loan.setAmountRemaining(newBalance.doubleValue());
                        manager.rows = null;
                        changed = true;
                    } else {
                        changed = false;
                    }
                } else {
                    changed = false;
                }
                if (changed) {
                    loanModel.refreshUi(true);
                }
                // Uses the separate visible flag: Cancel (kind 4) clears it, and Save (kind 5, the
                // listener's default) calls launchRefresh.
                if (fragment.visible) {
                    AlertDialog.Builder confirmDialogBuilder = new AlertDialog.Builder(fragment.requireActivity());
                    confirmDialogBuilder.setTitle(R.string.dialog_save_loan_title);
                    confirmDialogBuilder.setCancelable(false);
                    confirmDialogBuilder.setMessage(R.string.dialog_save_loan_message);
                    confirmDialogBuilder.setNegativeButton(R.string.dialog_cancel, new ReportDialogClickListener(fragment, 4));
                    confirmDialogBuilder.setPositiveButton(R.string.dialog_save, new ReportDialogClickListener(fragment, 5));
                    confirmDialogBuilder.create().show();
                }
                return;
            }
            // Reached by kind 13 and any other value not listed above.
            default: {
                ReportFragment fragment = this.fragment;
                int icon = ReportFragment.increaseIcon;
                m4.b_2.o(fragment, "this$0");
                fragment.getReportModel().decreaseDuration();
                return;
            }
        }
    }
}
