/*
 * Applies a loaded font to the TypefaceTarget held by a TargetHolder, or the given fallback font
 * if loading fails. The target is refreshed only when its typeface actually changes. When
 * applyFont runs, it marks the target's current fontCallback as cancelled, and a cancelled
 * callback does nothing afterwards.
 */
package app.textappearance;

import android.graphics.Typeface;

import app.typeface.TypefaceTarget;

import app.menu.TargetHolder;

import app.font.FontCallback;

public final class FontApplyCallback extends FontCallback {
    public final Typeface fallbackFont;
    public final TargetHolder holder;

    public boolean cancelled;

    public FontApplyCallback(
            TargetHolder holder,
            Typeface typeface) {

        this.fallbackFont = typeface;
        this.holder = holder;
    }

    @Override
    public void onFailure(int reason) {
        this.applyFont(this.fallbackFont);
    }

    @Override
    public void onLoaded(Typeface typeface, boolean fontResolveInfo) {
        this.applyFont(typeface);
    }

    public final void applyFont(Typeface typeface) {
        if (!this.cancelled) {
            // holder.target must be a TypefaceTarget, or this cast throws ClassCastException.
            TypefaceTarget target = (TypefaceTarget) this.holder.target;

            if (target.fontCallback != null) {
                target.fontCallback.cancelled = true;
            }

            // This is a reference comparison, so delivering the same Typeface instance again skips
            // the refresh.
            boolean isChanged = target.typeface != typeface;

            if (isChanged) {
                target.typeface = typeface;
            }

            if (isChanged) {
                target.refresh();
            }

        }
    }
}
