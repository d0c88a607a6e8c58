/*
 * Keeps the fragment_about root and its three text views in final fields, so a fragment reads them
 * without searching again. There is no inflate here: whoever calls the public constructor passes
 * in views it has already found, and getRoot returns the layout to attach.
 */
package viewbinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_about: the app's full name and its version.
 */
public final class FragmentAboutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView aboutFullName;
    public final TextView aboutVersionText;
    public final TextView aboutVersionTitle;

    public FragmentAboutBinding(ConstraintLayout rootView, TextView aboutFullName, TextView aboutVersionText,
            TextView aboutVersionTitle) {
        this.rootView = rootView;
        this.aboutFullName = aboutFullName;
        this.aboutVersionText = aboutVersionText;
        this.aboutVersionTitle = aboutVersionTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
