/*
 * Forwards transition alpha and view bounds straight to the framework View methods.
 */
package compat;

import android.view.View;

/**
 * View access for transitions (kind 1), also the straight path motion (kind 0).
 */
public class ViewUtilsImpl {
    public final int kind;

    public ViewUtilsImpl(int kind) {
        this.kind = kind;
    }

    public void setTransitionAlpha(View view, float alpha) {
        // Transition alpha is a separate framework property from getAlpha, and the two multiply
        // when the view is drawn.
        view.setTransitionAlpha(alpha);
    }

    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    public void saveNonTransitionAlpha(View view) {
    }

    public void restoreNonTransitionAlpha(View view) {
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // Each setter moves only its own edge, so the width and height come from the final pairs
        // of left/right and top/bottom.
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
