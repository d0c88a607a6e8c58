/*
 * Pairs a text view with a typeface and a font callback. refresh() pushes the stored typeface to
 * the view.
 */
package app.typeface;

import android.graphics.Typeface;
import android.widget.TextView;

import app.textappearance.FontApplyCallback;

/**
 * A text view that takes the typeface a font callback delivers.
 */
public class TypefaceTarget {
    public final TextView view;
    public FontApplyCallback fontCallback;
    public Typeface typeface;

    public TypefaceTarget(TextView view) {
        this.view = view;
    }

    public void refresh() {
        // A null typeface makes the view use its default.
        this.view.setTypeface(this.typeface);
    }
}
