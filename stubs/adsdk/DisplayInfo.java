// Stand-in for the Open Measurement display facts.
package adsdk;

import android.view.WindowManager;

public class DisplayInfo {
    public static WindowManager windowManager;
    public static float density;
}
