/*
 * A LoanAction carrying the loan-list-to-report action id and the loan id.
 */
package app.ui.events;

import com.lorlabex.amortiza.R;

import events.LoanAction;

/**
 * Navigation from the loan list to the report of one loan.
 */
public final class ShowLoanAction extends LoanAction {
    public ShowLoanAction(long loanId) {
        super(R.id.action_loanListFragment_to_reportFragment, loanId);
    }
}
