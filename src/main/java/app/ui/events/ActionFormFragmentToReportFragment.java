/*
 * Navigation request that carries one loan id: getActionId returns the fixed navigation action,
 * and getArguments packs the id under "loan_id", the key FormFragmentArgs.fromBundle reads back.
 */
package app.ui.events;

import android.os.Bundle;

import com.lorlabex.amortiza.R;

import androidx.navigation.NavDirections;

public final class ActionFormFragmentToReportFragment implements NavDirections {
    public final long loanId;

    public ActionFormFragmentToReportFragment(long loanId) {
        this.loanId = loanId;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_formFragment_to_reportFragment;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        // A new Bundle is built on every call, so the caller owns the returned one.
        Bundle bundle = new Bundle();
        bundle.putLong("loan_id", this.loanId);
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionFormFragmentToReportFragment)) {
            return false;
        }
        return this.loanId == ((ActionFormFragmentToReportFragment) obj).loanId;
    }

    public final int hashCode() {
        // Folds the 64-bit id into an int by XORing its high half into its low half, which gives
        // the same result as Long.hashCode.
        long value = this.loanId;
        return (int) (value ^ (value >>> 32));
    }

    public final String toString() {
        return "ActionFormFragmentToReportFragment(loanId=" + this.loanId + ")";
    }
}
