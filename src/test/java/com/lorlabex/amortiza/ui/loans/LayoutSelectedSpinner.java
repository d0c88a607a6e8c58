/*
 * Robolectric shadow for AbsSpinner that sends setSelection straight to the framework's own
 * AbsSpinner method through a Reflector proxy, skipping ShadowAbsSpinner's override; a test class
 * opts in by listing it in @Config shadows.
 */
package com.lorlabex.amortiza.ui.loans;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Reflector;

/**
 * Robolectric's spinner calls the item-selected listener inside every setSelection, even for the item already
 * selected; Android reports a changed selection after the next layout. The form selects the spinner item of the
 * value its listener has just set, which under Robolectric's behaviour never ends; this shadow keeps Android's.
 */
@Implements(AbsSpinner.class)
public class LayoutSelectedSpinner extends ShadowAbsSpinner {
    @RealObject
    private AbsSpinner spinner;

    @Implementation
    @Override
    protected void setSelection(int position) {
        // The @Direct method on Real runs the original AbsSpinner code instead of this shadowed
        // method, so the call doesn't come back here and recurse.
        Reflector.reflector(Real.class, spinner).setSelection(position);
    }

    @ForType(AbsSpinner.class)
    interface Real {
        @Direct
        void setSelection(int position);
    }
}
