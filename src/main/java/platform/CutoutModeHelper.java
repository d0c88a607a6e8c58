package platform;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import c4.cl;
import c4.fl;
import c4.ii;

public final class CutoutModeHelper extends DataStatusProbe {
    @Override
    public final void configure(final Activity activity) {
        final cl flags = fl.M0;
        // Records the cutout only when the flag is on, nothing is stored yet, and the activity is
        // not in multi-window. Short-edges mode is applied meanwhile so the insets report it.
        if ((Boolean) ii.d.c.a(flags)
                && ((CalculatorRegistryImpl) f3.l_2.B.g.c()).getCutoutString() == null
                && !activity.isInMultiWindowMode()) {
            applyCutoutMode(true, activity);
            activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new DisplayCutoutListener(this, activity));
        }
    }

    public static final void applyCutoutMode(final boolean useCutout, final Activity activity) {
        final Window window = activity.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();

        // 1 = short edges, 2 = never
        int mode = 1;
        if (useCutout != true) {
            mode = 2;
        }
        final int layoutInDisplayCutoutMode = attributes.layoutInDisplayCutoutMode;

        // Skips setAttributes when the mode is already set, avoiding a needless window update.
        if (mode == layoutInDisplayCutoutMode) {
            return;
        }
        attributes.layoutInDisplayCutoutMode = mode;
        window.setAttributes(attributes);
    }
}
