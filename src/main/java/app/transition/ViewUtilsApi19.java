/*
 * Sets and reads a view's transition alpha, falling back to plain alpha once the direct call is
 * found missing; saving and restoring non-transition alpha do nothing.
 */
package app.transition;

import android.view.View;

import compat.ViewUtilsImpl;

public abstract class ViewUtilsApi19 extends ViewUtilsImpl {

    /**
     * The flag is static, so the first NoSuchMethodError in any instance switches every later call
     * to plain alpha.
     */
    public static boolean sTransitionAlphaSupported = true;

    public ViewUtilsApi19() {
        super(1);
    }

    @Override
    public void setTransitionAlpha(View view, float alpha) {
        if (sTransitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                sTransitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

    @Override
    public float getTransitionAlpha(View view) {
        if (sTransitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                sTransitionAlphaSupported = false;
            }
        }
        // Reached when the flag was already off or the direct call just failed.
        return view.getAlpha();
    }

    @Override
    public void saveNonTransitionAlpha(View view) {
    }

    @Override
    public void restoreNonTransitionAlpha(View view) {
    }
}
