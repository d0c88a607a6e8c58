package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * R8-merged view holder; here the about screen's binding, of which its root and the version text are read.
 */
public final class TransitionValuesMap {
    public final ConstraintLayout root;
    public final TextView versionText;

    public TransitionValuesMap(ConstraintLayout root, TextView fullName, TextView versionText, TextView versionTitle,
            int kind) {
        this.root = root;
        this.versionText = versionText;
    }
}
