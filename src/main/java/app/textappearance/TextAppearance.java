/*
 * Reads a text appearance style into fields and applies them to a TextPaint. Fields cover size,
 * colours, style, font family, shadow and letter spacing. A typeface is resolved from the font
 * resource if FontLoader can supply it, else from the family name, else from a generic family
 * picked by familyIndex. applyToPaint sets whatever is available at once; if the font resource is
 * not ready, it starts fetchFont, whose callbacks update typeface and the paint later. typeface
 * and fontLoaded are shared state: once fontLoaded is true, later calls reuse the stored typeface
 * without loading again.
 */
package app.textappearance;

import app.strings.StringUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import app.color.FontLoader;

import app.font.FontCallback;

public class TextAppearance {

    public final String fontFamily;
    public final int fontId;
    public ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public float textSize;
    public Typeface typeface;
    public final int textStyle;
    public final int familyIndex;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public boolean fontLoaded = false;

    public TextAppearance(Context mContext, int id) {
        // Attribute indexes refer to TEXT_APPEARANCE_ATTRS
        TypedArray appearance =
                mContext.obtainStyledAttributes(id, TextAppearanceAttributes.TEXT_APPEARANCE_ATTRS);
        // The size is in pixels, and 0 when the style does not set it.
        this.textSize = appearance.getDimension(0, 0);
        this.textColor = TextAppearanceAttributes.getColorStateList(mContext, appearance, 3);
        TextAppearanceAttributes.getColorStateList(mContext, appearance, 4);
        TextAppearanceAttributes.getColorStateList(mContext, appearance, 5);
        this.textStyle = appearance.getInt(2, 0);
        // The default of 1 selects sans serif in applyFallbackTypeface.
        this.familyIndex = appearance.getInt(1, 1);
        // Index 12 is preferred when present. Both the resource id and the family name come from
        // the same index.
        int fontFamilyId = appearance.hasValue(12) ? 12 : 10;
        // Gives 0 when the attribute is a plain string rather than a font resource, which disables
        // resource loading.
        this.fontId = appearance.getResourceId(fontFamilyId, 0);
        this.fontFamily = appearance.getString(fontFamilyId);
        appearance.getBoolean(14, false);
        this.shadowColor = TextAppearanceAttributes.getColorStateList(mContext, appearance, 6);
        this.shadowDx = appearance.getFloat(7, 0);
        this.shadowDy = appearance.getFloat(8, 0);
        this.shadowRadius = appearance.getFloat(9, 0);
        appearance.recycle();

        // hasLetterSpacing separates "unset" from an explicit 0, so an unset value leaves the
        // paint's own spacing alone.
        appearance = mContext.obtainStyledAttributes(id, TextAppearanceAttributes.LETTER_SPACING_ATTRS);
        this.hasLetterSpacing = appearance.hasValue(0);
        this.letterSpacing = appearance.getFloat(0, 0);
        appearance.recycle();
    }

    public void fetchFont(Context context, FontCallback fontCallback) {
        // If the font is available, loadTypeface sets fontLoaded, so the caller is answered
        // synchronously below.
        if (this.isFontCached(context)) {
            this.loadTypeface(context);
        } else {
            this.applyFallbackTypeface();
        }

        if (this.fontId == 0) {
            this.fontLoaded = true;
        }

        // The true flag marks a synchronous answer.
        if (this.fontLoaded) {
            fontCallback.onLoaded(this.typeface, true);
            return;
        }

        try {
            FontCallback fallbackCallback = new FallbackFontCallback(this, fontCallback);
            // A restricted context skips loading and reports failure code -4 through the wrapping
            // callback.
            if (context.isRestricted()) {
                fallbackCallback.callbackFailAsync(-4, null);
            } else FontLoader.loadFont(
                    context, this.fontId, new TypedValue(), 0, fallbackCallback, null, false, false);
        } catch (Resources.NotFoundException e) {
            // A missing resource gives failure code 1 and any other error gives -3. Both set
            // fontLoaded so the load is not retried.
            this.fontLoaded = true;
            fontCallback.onFailure(1);
        } catch (Exception e) {
            Log.d("TextAppearance", StringUtils.newBuilder("Error loading font ").append(this.fontFamily).toString(), e);
            this.fontLoaded = true;
            fontCallback.onFailure(-3);
        }

    }

    public final boolean isFontCached(Context context) {
        // Returns false without a font id or in a restricted context. Otherwise it returns whether
        // the FontLoader call with no callback yields a typeface.
        if (this.fontId == 0) {
            return false;
        } else {
            Typeface typeface = null;

            if (!context.isRestricted()) {
                typeface = FontLoader
                        .loadFont(context, this.fontId, new TypedValue(), 0, null, null, false, true);
            }

            return typeface != null;
        }
    }

    public void applyToPaint(Context ctx, TextPaint textPaint, FontCallback callback) {
        // Example: with the font not yet available, the paint gets the fallback at once, and
        // PaintFontCallback replaces it when the load completes.
        if (this.isFontCached(ctx)) {
            this.applyTypefaceToPaint(textPaint, this.loadTypeface(ctx));
        } else {
            this.applyFallbackTypeface();
            this.applyTypefaceToPaint(textPaint, this.typeface);
            this.fetchFont(ctx, new PaintFontCallback(this, textPaint, callback));
        }
    }

    public final void applyFallbackTypeface() {
        // Fills typeface only while it is null, so a loaded font is never replaced.
        if (this.typeface == null && this.fontFamily != null) {
            this.typeface = Typeface.create(this.fontFamily, this.textStyle);
        }

        if (this.typeface == null) {
            int family = this.familyIndex;
            Typeface base;
            // Example: familyIndex 3 gives MONOSPACE, and 0 or any unlisted value gives DEFAULT.
            switch (family) {
                case 1:
                    base = Typeface.SANS_SERIF;
                    break;

                case 2:
                    base = Typeface.SERIF;
                    break;

                case 3:
                    base = Typeface.MONOSPACE;
                    break;

                default:
                    base = Typeface.DEFAULT;
            }

            this.typeface = Typeface.create(base, this.textStyle);
        }

    }

    public Typeface loadTypeface(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        } else if (!context.isRestricted()) {
            Typeface result;
            try {
                Typeface cachedFont = FontLoader.loadCachedFont(context, this.fontId);
                // The cached font is restyled with textStyle. A null result leaves typeface null
                // for the fallback below.
                this.typeface = cachedFont == null ? null : Typeface.create(cachedFont, this.textStyle);
            } catch (UnsupportedOperationException ignored) {
            } catch (Resources.NotFoundException ignored) {
            } catch (Exception e) {
                Log.d("TextAppearance", StringUtils.newBuilder("Error loading font ").append(this.fontFamily).toString(), e);
            }

            // Exceptions are swallowed so a failed load still ends with a fallback typeface.
            // Either way fontLoaded ends true.
            this.applyFallbackTypeface();
            result = this.typeface;
            this.fontLoaded = true;
            return result;
        } else {
            this.applyFallbackTypeface();
            this.fontLoaded = true;
            return this.typeface;
        }
    }

    public void applyWithColors(Context ctx, TextPaint textPaint, FontCallback callback) {
        this.applyToPaint(ctx, textPaint, callback);

        // The colour follows the paint's drawable state and falls back to black when no colour was
        // set.
        int color = this.textColor != null ? this.textColor.getColorForState(
                textPaint.drawableState, this.textColor.getDefaultColor()) : Color.BLACK;
        textPaint.setColor(color);

        float radius = this.shadowRadius;
        float dx = this.shadowDx;
        float dy = this.shadowDy;

        int shadow = this.shadowColor != null ? this.shadowColor.getColorForState(
                textPaint.drawableState, this.shadowColor.getDefaultColor()) : 0;
        // A shadow radius of 0, the default, removes the shadow layer.
        textPaint.setShadowLayer(radius, dx, dy, shadow);
    }

    public void applyTypefaceToPaint(TextPaint textPaint, Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Only the style bits the typeface lacks are faked. Example: textStyle 3 (bold italic) on
        // a bold typeface (style 1) leaves 2, so text is skewed by -0.25 but not fake-bolded.
        int style = this.textStyle & ~typeface.getStyle();
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }

    }
}
