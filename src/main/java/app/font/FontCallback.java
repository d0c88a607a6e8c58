/*
 * Maps ResourcesCompat's retrieval callbacks onto onLoaded(Typeface) and onFailure; nothing here
 * calls the two-argument onLoaded, and both onLoaded forms do nothing unless overridden.
 */
package app.font;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Callback of a font load: onLoaded(Typeface) and onFailure(int) for a font resource that was
 * fetched, onLoaded(Typeface, boolean) for a text appearance's font that was applied.
 */
public abstract class FontCallback extends ResourcesCompat.FontCallback {

    public void onLoaded(Typeface typeface) {
    }

    public void onLoaded(Typeface typeface, boolean fontResolveInfo) {
    }

    public abstract void onFailure(int reason);

    @Override
    public void onFontRetrieved(Typeface typeface) {
        onLoaded(typeface);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        onFailure(reason);
    }
}
