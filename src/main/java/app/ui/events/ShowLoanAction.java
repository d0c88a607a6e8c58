package app.ui.events;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorlabex.amortiza.R;

/**
 * Navigation from the loan list to the report of one loan.
 */
public final class ShowLoanAction implements NavDirections {
    private final Bundle arguments = new Bundle();

    public ShowLoanAction(long loanId) {
        arguments.putLong("loan_id", loanId);
    }

    @Override
    public int getActionId() {
        return R.id.action_loanListFragment_to_reportFragment;
    }

    @Override
    public Bundle getArguments() {
        return arguments;
    }
}
