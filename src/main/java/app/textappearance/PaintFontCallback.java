/*
 * Used by TextAppearance.applyToPaint when the font is not yet available. When the font arrives,
 * it sets the typeface, synthetic style, size and letter spacing on the paint, then forwards the
 * result. Failures pass straight through, leaving the fallback typeface already on the paint.
 */
package app.textappearance;

import android.graphics.Typeface;
import android.text.TextPaint;

import app.font.FontCallback;

public class PaintFontCallback extends FontCallback {

    public final TextAppearance appearance;
    public final TextPaint paint;
    public final FontCallback delegate;

    public PaintFontCallback(TextAppearance appearance, TextPaint textPaint, FontCallback callback) {
        this.appearance = appearance;
        this.paint = textPaint;
        this.delegate = callback;
    }

    @Override
    public void onLoaded(Typeface typeface, boolean fontResolveInfo) {
        this.appearance.applyTypefaceToPaint(this.paint, typeface);
        this.delegate.onLoaded(typeface, fontResolveInfo);
    }

    @Override
    public void onFailure(int reason) {
        this.delegate.onFailure(reason);
    }
}
