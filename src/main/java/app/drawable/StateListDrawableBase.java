/*
 * Base for drawables that choose a child by view state. It uses the shared StateListState as its
 * constant state, re-evaluates the current state after a theme is applied, and mutates that state
 * at most once.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public abstract class StateListDrawableBase extends ContainerDrawable {
    public boolean mutated;
    public StateListState stateListState;

    public StateListDrawableBase(StateListState state) {
        stateListState = state;
        setConstantState(state);
    }

    @Override
    public void applyTheme(Resources.Theme t) {
        super.applyTheme(t);
        onStateChange(getState());
    }

    @Override
    public Drawable mutate() {
        if (!mutated) {
            super.mutate();
            stateListState.mutate();
            mutated = true;
        }
        return this;
    }

    @Override
    public abstract boolean onStateChange(int[] stateSet);
}
