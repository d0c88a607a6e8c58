package app.ui.events;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorlabex.amortiza.R;

/**
 * Navigation from the loan list to the report of one loan.
 */
public final class ShowLoanAction implements NavDirections {
    public final long loanId;

    public ShowLoanAction(long loanId) {
        this.loanId = loanId;
    }

    @Override
    public int getActionId() {
        return R.id.action_loanListFragment_to_reportFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("loan_id", loanId);
        return bundle;
    }
}
