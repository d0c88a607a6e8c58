package app.ui.events;

import app.dialog.DialogRequest;
import runtime.CapturedValue;

/**
 * Pairs a dialog request with captured loan details. Both are fixed at construction.
 */
public final class FragmentDataHolder {
    public final CapturedValue loanDetails;
    public final DialogRequest navRequest;

    public FragmentDataHolder(DialogRequest navRequest, CapturedValue loanDetails) {
        this.navRequest = navRequest;
        this.loanDetails = loanDetails;
    }
}
