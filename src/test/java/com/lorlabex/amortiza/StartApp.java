/*
 * This class starts the launcher activity declared in the manifest inside Robolectric. It then
 * walks the visible view tree and prints every non-empty text, depth first. Finally it draws the
 * decor view into a bitmap and saves it as a PNG file.
 */
package com.lorlabex.amortiza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command's launcher (host part only; run by the Maven profile "start", not by the tests): the
 * application from the manifest is already created, so it starts the manifest's launcher activity, prints the
 * texts the screen shows and writes a screenshot whose path it prints.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity.
        // The next line would then fail with a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible, so its views are
        // attached and laid out before they are read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Work posted to the main looper during startup runs here, so the texts and the screenshot
        // show the settled screen.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        System.out.println("Application: " + app.getClass().getName() + ", activity: " + launcher.getName());
        System.out.println("Screen texts:");
        printTexts(screen);

        // The bitmap takes the decor view's measured size. A width or height of zero makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The system property "screenshot" overrides the path. A relative path is resolved against
        // the working directory before it is printed.
        File png = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    /**
     * isShown is false when the view or any ancestor is hidden, so a hidden branch is skipped
     * whole. The walk prints a parent's text before its children's texts, in child order.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
