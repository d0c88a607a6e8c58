/*
 * Picks one view helper by platform level when the class loads and routes transition alpha and
 * view bounds calls through it.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import compat.ViewUtilsImpl;

public abstract class TransitionUtils {

    public static final ViewUtilsImpl IMPL;

    public static final Property TRANSITION_ALPHA;

    static {

        int i = Build.VERSION.SDK_INT;
        // Checks run from the highest level down, so SDK 25 takes Api23ViewUtils and anything
        // below 22 takes LegacyViewUtils.
        if (i >= 29) {
            IMPL = new Api29ViewUtils();
        } else if (i >= 23) {
            IMPL = new Api23ViewUtils();
        } else if (i >= 22) {
            IMPL = new Api22ViewUtils();
        } else {
            IMPL = new LegacyViewUtils();
        }
        TRANSITION_ALPHA = new ViewProperty(Float.class, "translationAlpha", 6);
        new ViewProperty(Rect.class, "clipBounds", 7);
    }

    public static float getTransitionAlpha(View view) {
        return IMPL.getTransitionAlpha(view);
    }

    /**
     * Passes the four edges straight to the chosen helper.
     */
    public static void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        IMPL.setLeftTopRightBottom(view, i, i2, i3, i4);
    }
}
