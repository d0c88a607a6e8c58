/*
 * Stores a ContainerDrawable's children in an array of which the first childCount slots are in
 * use, and answers for them as the drawable's constant state.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * The children of a ContainerDrawable. A copy starts with the original's children.
 */
public abstract class ChildDrawableState extends Drawable.ConstantState {
    public final ContainerDrawable owner;
    public Drawable[] children;
    public int childCount;

    public ChildDrawableState(ChildDrawableState orig, ContainerDrawable owner, Resources res) {
        this.owner = owner;
        if (orig != null) {
            // clone copies the array, not the drawables: both states point at the same children
            // until mutate replaces them.
            children = orig.children.clone();
            childCount = orig.childCount;
        } else {
            // A new state has room for ten children and a childCount of 0.
            children = new Drawable[10];
        }
    }

    /** Mutates every child, so changes to them no longer reach other users of their drawables. */
    public void mutate() {
        for (int i = 0; i < childCount; i++) {
            if (children[i] != null) {
                // Drawable.mutate may return another object, so the slot takes the result.
                children[i] = children[i].mutate();
            }
        }
    }

    @Override
    public int getChangingConfigurations() {
        int configurations = 0;
        for (int i = 0; i < childCount; i++) {
            configurations |= children[i].getChangingConfigurations();
        }
        return configurations;
    }
}
