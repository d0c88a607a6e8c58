package u4;

import android.content.Context;
import android.database.Cursor;

import androidx.fragment.app.Fragment;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import com.google.android.material.color.utilities.ColorUtils;

import utils.Utils;

/**
 * Static helpers that the release build merged under one name: Room's database builder and cursor column look-up; hiding the keyboard;
 * colour science: the D65 white point, Y from L*, and the XYZ to CAM16 RGB matrix.
 */
public final class a_2 {
    public static final float[] t_3;
    public static final float[][] r = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    static {
        double[] white = ColorUtils.whitePointD65();
        t_3 = new float[] {(float) white[0], (float) white[1], (float) white[2]};
    }

    private a_2() {
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> s(Context context, Class<T> klass, String name) {
        return Room.databaseBuilder(context, klass, name);
    }

    public static int D(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** Relative luminance Y (0..100) of a lightness L*. */
    public static float F0(float lstar) {
        return (float) ColorUtils.yFromLstar(lstar);
    }

    /** Hides the soft keyboard from the fragment's view. */
    public static void L(Fragment fragment) {
        Utils.hideKeyboard(fragment);
    }
}
