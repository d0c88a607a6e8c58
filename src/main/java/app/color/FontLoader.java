/*
 * Loads font resources by id, either at once from the cache or asynchronously through a callback.
 */
package app.color;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Font resource loading through ResourcesCompat.
 */
public final class FontLoader {

    /**
     * With cachedOnly, the font if it is already loaded, else null. Otherwise starts loading and
     * hands the font or the failure to callback on handler (the main thread when null).
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, ResourcesCompat.FontCallback callback, Handler handler, boolean fromLayoutInflater, boolean cachedOnly) {
        if (cachedOnly) {
            // Never starts a load, so a font not yet cached gives null.
            return ResourcesCompat.getCachedFont(context, id);
        }
        // The font reaches only callback, so this path returns null even when the font is already
        // cached.
        ResourcesCompat.getFont(context, id, callback, handler);
        return null;
    }

    /** Loads the font, blocking. */
    public static Typeface loadCachedFont(Context context, int id) {
        // Blocks the calling thread until the font is ready, and throws
        // Resources.NotFoundException for an unknown id.
        return ResourcesCompat.getFont(context, id);
    }

    private FontLoader() {
    }
}
