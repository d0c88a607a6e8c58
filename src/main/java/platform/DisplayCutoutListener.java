/*
 * When the registry holds no cutout string, stores the window's display cutout rectangles in the
 * settings registry as one string, or an empty string when there is no cutout. It then sets the
 * window to never use the cutout area and passes the insets to the view's default handling. Each
 * rect is written as left,top,right,bottom in US digits.
 */
package platform;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.util.List;
import java.util.Locale;

import adsdk.ServiceLocator;

public final class DisplayCutoutListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        final Activity act = activity;
        ServiceLocator instance = ServiceLocator.INSTANCE;
        if (((CalculatorRegistryImpl) instance.settings.registry()).getCutoutString() == null) {
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            String boundingSnapshot = "";
            CalculatorRegistry calculatorRegistry;
            if (displayCutout != null) {
                calculatorRegistry = instance.settings.registry();
                List<Rect> list = displayCutout.getBoundingRects();
                for (Rect rect : list) {
                    String format = String.format(Locale.US, "%d,%d,%d,%d", rect.left, rect.top, rect.right, rect.bottom);
                    // A "|" goes in only before the second and later rects; for example, two rects
                    // give "0,0,100,80|980,0,1080,80".
                    if (!TextUtils.isEmpty(boundingSnapshot)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(boundingSnapshot);
                        sb.append("|");
                        boundingSnapshot = sb.toString();
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(boundingSnapshot);
                    sb.append(format);
                    boundingSnapshot = sb.toString();
                }
            } else {
                calculatorRegistry = instance.settings.registry();
            }
            ((CalculatorRegistryImpl) calculatorRegistry).setCutoutString(boundingSnapshot);
        }
        // This runs on every insets pass, even when a string was already stored, so the window
        // stays out of the cutout area.
        CutoutModeHelper.applyCutoutMode(false, act);
        return view.onApplyWindowInsets(windowInsets);
    }

    public DisplayCutoutListener(CutoutModeHelper cutoutModeHelper, Activity activity) {
        super();
        this.activity = activity;
    }
}
