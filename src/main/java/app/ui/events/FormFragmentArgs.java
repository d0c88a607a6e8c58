/*
 * Turns a navigation Bundle back into an immutable loan id value with value-based equality and
 * hashing.
 */
package app.ui.events;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import util.Common;

public final class FormFragmentArgs implements NavArgs {
    public final long loanId;

    public FormFragmentArgs(long loanId) {
        this.loanId = loanId;
    }

    public static final FormFragmentArgs fromBundle(Bundle bundle) {
        long loanId;
        Common.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader lets the Bundle unparcel its contents with this class's loader
        // before the key is read.
        bundle.setClassLoader(FormFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("loan_id")) {
            loanId = bundle.getLong("loan_id");
        } else {
            // A missing key gives -1, not the 0 that Bundle.getLong would return, so an absent id
            // stays distinct from an id of 0.
            loanId = -1;
        }
        return new FormFragmentArgs(loanId);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormFragmentArgs)) {
            return false;
        }
        return this.loanId == ((FormFragmentArgs) obj).loanId;
    }

    public final int hashCode() {
        long value = this.loanId;
        return (int) (value ^ (value >>> 32));
    }

    public final String toString() {
        return "FormFragmentArgs(loanId=" + this.loanId + ")";
    }
}
