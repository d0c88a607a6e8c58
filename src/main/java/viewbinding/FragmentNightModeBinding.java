/*
 * Keeps the fragment_night_mode root, its radio group and the group's three choices in final
 * fields set by the public constructor. Code can listen on radioGroup and compare the checked id
 * with radioDark, radioDefault or radioLight.
 */
package viewbinding;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_night_mode: the night mode choices.
 */
public final class FragmentNightModeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RadioButton radioDark;
    public final RadioButton radioDefault;
    public final RadioGroup radioGroup;
    public final RadioButton radioLight;

    /**
     * The three RadioButton arguments share a type, so passing them in the wrong order still
     * compiles.
     */
    public FragmentNightModeBinding(ConstraintLayout rootView, RadioButton radioDark, RadioButton radioDefault, RadioGroup radioGroup, RadioButton radioLight) {
        this.rootView = rootView;
        this.radioDark = radioDark;
        this.radioDefault = radioDefault;
        this.radioGroup = radioGroup;
        this.radioLight = radioLight;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
