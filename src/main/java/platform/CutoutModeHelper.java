/*
 * When a flag is on, no cutout string is stored yet and the activity is not in multi-window mode,
 * configure lets the window lay out into short-edge cutouts and attaches a DisplayCutoutListener
 * to the decor view. That listener later records the cutout and switches the window back.
 * applyCutoutMode writes the window attributes only when the requested mode differs from the
 * current one.
 */
package platform;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import adsdk.ClientSingleton;
import adsdk.FlagKey;
import adsdk.FlagTable;
import adsdk.ServiceLocator;

public final class CutoutModeHelper extends DataStatusProbe {
    @Override
    public final void configure(final Activity activity) {
        final FlagKey flags = FlagTable.RECORD_DISPLAY_CUTOUT;
        if ((Boolean) ClientSingleton.INSTANCE.flags.get(flags)
                && ((CalculatorRegistryImpl) ServiceLocator.INSTANCE.settings.registry()).getCutoutString() == null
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

        // An early return skips setAttributes when nothing would change; for example, useCutout
        // false with the mode already 2 makes no call.
        if (mode == layoutInDisplayCutoutMode) {
            return;
        }
        attributes.layoutInDisplayCutoutMode = mode;
        window.setAttributes(attributes);
    }
}
