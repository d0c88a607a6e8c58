package events;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorlabex.amortiza.R;

/**
 * Navigation from the loan list to the form: -1 adds a loan, another id edits that loan.
 */
public final class LoanAction implements NavDirections {
    private final Bundle arguments = new Bundle();

    public LoanAction(long loanId) {
        arguments.putLong("loan_id", loanId);
    }

    @Override
    public int getActionId() {
        return R.id.action_loanListFragment_to_formFragment;
    }

    @Override
    public Bundle getArguments() {
        return arguments;
    }
}
