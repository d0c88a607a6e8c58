// Stand-in for the Open Measurement friendly obstruction: a view, its purpose and reason.
package adsdk;

import android.view.View;

public class Obstruction {
    public final ViewReference viewRef;
    public final ObstructionPurpose purpose;
    public final String reason;

    public Obstruction(View view, ObstructionPurpose purpose, String reason) {
        this.viewRef = new ViewReference(view);
        this.purpose = purpose;
        this.reason = reason;
    }
}
