/*
 * Draws whichever child selectDrawable last picked from containerState and passes alpha and colour
 * filter to that child alone; with none picked it draws nothing and reports itself transparent.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A drawable that shows one child of its ChildDrawableState at a time.
 */
public abstract class ContainerDrawable extends Drawable {
    public ChildDrawableState containerState;
    public Drawable current;

    /**
     * Leaves current as it is, still a child of the old state, until selectDrawable runs.
     */
    public void setConstantState(ChildDrawableState state) {
        containerState = state;
    }

    @Override
    public ConstantState getConstantState() {
        return containerState;
    }

    /** Shows the child at index, or nothing for an index outside the children. */
    public boolean selectDrawable(int index) {
        // E.g. with childCount 3, index 3 or -1 selects null and clears the drawing.
        Drawable next = index >= 0 && index < containerState.childCount ? containerState.children[index] : null;
        // Picking the child already shown returns false without an invalidate.
        if (next == current) {
            return false;
        }
        current = next;
        if (next != null) {
            // A newly shown child takes the container's bounds and state, so it draws at the right
            // size and look at once.
            next.setBounds(getBounds());
            next.setState(getState());
        }
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (current != null) {
            current.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // A child selected later does not receive this alpha or filter.
        if (current != null) {
            current.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (current != null) {
            current.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return current != null ? current.getOpacity() : PixelFormat.TRANSPARENT;
    }
}
