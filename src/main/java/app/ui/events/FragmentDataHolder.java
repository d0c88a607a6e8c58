/*
 * Plain holder pairing an AlertDialog with a shared mutable double reference; it has no behaviour
 * of its own.
 */
package app.ui.events;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Ref;

public final class FragmentDataHolder {
    public final Ref.DoubleRef loanDetails;
    public final AlertDialog navRequest;

    public FragmentDataHolder(AlertDialog navRequest, Ref.DoubleRef loanDetails) {
        this.navRequest = navRequest;
        this.loanDetails = loanDetails;
    }
}
