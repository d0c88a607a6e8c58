/*
 * Wraps a caller's FontCallback during an asynchronous font load started by
 * TextAppearance.fetchFont. On success it restyles the font with the appearance's text style,
 * stores it and marks the font loaded before passing it on. On failure it only marks the font
 * loaded and forwards the reason.
 */
package app.textappearance;

import android.graphics.Typeface;

import app.font.FontCallback;

public class FallbackFontCallback extends FontCallback {

    public final TextAppearance appearance;
    public final FontCallback delegate;

    public FallbackFontCallback(TextAppearance appearance, FontCallback callback) {
        this.appearance = appearance;
        this.delegate = callback;
    }

    @Override
    public void onLoaded(Typeface typeface) {
        this.appearance.typeface = Typeface.create(typeface, this.appearance.textStyle);
        this.appearance.fontLoaded = true;
        this.delegate.onLoaded(this.appearance.typeface, false);
    }

    @Override
    public void onFailure(int reason) {
        // Marking the font loaded on failure makes later fetchFont calls return the fallback
        // typeface instead of retrying.
        this.appearance.fontLoaded = true;
        this.delegate.onFailure(reason);
    }
}
