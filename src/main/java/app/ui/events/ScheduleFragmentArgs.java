/*
 * Turns a navigation Bundle back into an immutable extra-payments flag;
 * ActionReportFragmentToScheduleFragment writes the same "extra_payments" key.
 */
package app.ui.events;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import util.Common;

public final class ScheduleFragmentArgs implements NavArgs {
    public final boolean extraPayments;

    public ScheduleFragmentArgs(boolean extraPayments) {
        this.extraPayments = extraPayments;
    }

    public static final ScheduleFragmentArgs fromBundle(Bundle bundle) {
        Common.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader so the Bundle unparcels with this class's loader before the key is
        // read.
        bundle.setClassLoader(ScheduleFragmentArgs.class.getClassLoader());
        // A missing key yields false, matching Bundle.getBoolean's own default.
        return new ScheduleFragmentArgs(bundle.containsKey("extra_payments") ? bundle.getBoolean("extra_payments") : false);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleFragmentArgs)) {
            return false;
        }
        ScheduleFragmentArgs scheduleFragmentArgs = (ScheduleFragmentArgs) obj;
        return this.extraPayments == scheduleFragmentArgs.extraPayments;
    }

    public final int hashCode() {
        boolean value = this.extraPayments;
        // true hashes to 1 and false to 0, consistent with equals.
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    public final String toString() {
        return "ScheduleFragmentArgs(extraPayments=" + this.extraPayments + ")";
    }
}
