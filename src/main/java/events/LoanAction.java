/*
 * A navigation action that carries one loan id in its arguments.
 */
package events;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorlabex.amortiza.R;

/**
 * Navigation from the loan list with a loan's id: to the form (-1 adds a loan, another id edits that loan), or
 * under another action to that loan's report.
 */
public class LoanAction implements NavDirections {
    private final int actionId;
    private final Bundle arguments = new Bundle();

    public LoanAction(long loanId) {
        // The public constructor always targets the list-to-form action.
        this(R.id.action_loanListFragment_to_formFragment, loanId);
    }

    protected LoanAction(int actionId, long loanId) {
        this.actionId = actionId;
        // The destination reads the id under the key "loan_id". getArguments returns this same
        // Bundle, so a caller that changes it changes the action.
        arguments.putLong("loan_id", loanId);
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        return arguments;
    }
}
