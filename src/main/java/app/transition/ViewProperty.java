/*
 * Exposes two view values as one Property so animators can read and write them by name, with kind
 * choosing which.
 */
package app.transition;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

/**
 * A view property: kind 6 the transition alpha, kind 7 the clip bounds.
 */
public class ViewProperty extends Property<View, Object> {
    public final int kind;

    public ViewProperty(Class type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(View view) {
        // Any kind other than 6 is treated as clip bounds.
        if (this.kind == 6) {
            return TransitionUtils.getTransitionAlpha(view);
        }
        return view.getClipBounds();
    }

    @Override
    public void set(View view, Object value) {
        if (this.kind == 6) {
            // The value must be a Float; any other type fails the cast.
            TransitionUtils.IMPL.setTransitionAlpha(view, (Float) value);
        } else {
            // A null Rect removes the view's clip bounds.
            view.setClipBounds((Rect) value);
        }
    }
}
