/*
 * Navigation request that carries one boolean: getArguments stores it under "extra_payments", the
 * key ScheduleFragmentArgs.fromBundle reads, and getActionId returns the fixed action id.
 */
package app.ui.events;

import android.os.Bundle;

import com.lorlabex.amortiza.R;

import androidx.navigation.NavDirections;

public final class ActionReportFragmentToScheduleFragment implements NavDirections {
    public final boolean extraPayments;

    public ActionReportFragmentToScheduleFragment(boolean extraPayments) {
        this.extraPayments = extraPayments;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_reportFragment_to_scheduleFragment;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        // The flag is always written, so the receiver's false default for a missing key never
        // applies to requests built here.
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_payments", this.extraPayments);
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionReportFragmentToScheduleFragment)) {
            return false;
        }
        ActionReportFragmentToScheduleFragment actionReportFragmentToScheduleFragment = (ActionReportFragmentToScheduleFragment) obj;
        return this.extraPayments == actionReportFragmentToScheduleFragment.extraPayments;
    }

    public final int hashCode() {
        boolean value = this.extraPayments;
        // true hashes to 1 and false to 0; the ternary below runs only when the flag is false, so
        // it returns 0 there.
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    public final String toString() {
        return "ActionReportFragmentToScheduleFragment(extraPayments=" + this.extraPayments + ")";
    }
}
