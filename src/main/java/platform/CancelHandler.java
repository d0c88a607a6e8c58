/*
 * Forwards a dialog cancel to the owner's cancel method and ignores which dialog was cancelled.
 */
package platform;

import android.content.DialogInterface;

public final class CancelHandler implements DialogInterface.OnCancelListener {
    public final CancelTarget owner;

    public CancelHandler(final CancelTarget owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        owner.cancel();
    }
}
