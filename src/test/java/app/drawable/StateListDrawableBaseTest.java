/*
 * Builds a two-child state list by hand and checks that a state change selects the first child
 * whose state set matches, with a wildcard set catching every other state. States supplies the
 * shared state object and clones it into a new Shown, and Shown maps each state change to a child
 * index through that shared object. The test then checks mutate, theme application and the
 * constant state against that same object.
 */
package app.drawable;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StateListDrawableBaseTest {
    static class States extends StateListState {
        States(States original) {
            super(original, null, null);
        }

        @Override
        public Drawable newDrawable() {
            return new Shown(new States(this));
        }
    }

    static class Shown extends StateListDrawableBase {
        Shown(States states) {
            super(states);
        }

        @Override
        public boolean onStateChange(int[] stateSet) {
            // The test shows that the earlier match wins: with pressed and enabled, index 0 is
            // chosen even though the wildcard at index 1 also matches.
            return selectDrawable(stateListState.findStateIndex(stateSet));
        }
    }

    @Test
    public void showsTheFirstChildWhoseStatesMatch() {
        States states = new States(null);
        Drawable pressed = new ColorDrawable(1);
        Drawable other = new ColorDrawable(2);
        states.children[0] = pressed;
        states.stateSets[0] = new int[] {android.R.attr.state_pressed};
        states.children[1] = other;
        states.stateSets[1] = StateSet.WILD_CARD;
        states.childCount = 2;
        Shown drawable = new Shown(states);
        drawable.setState(new int[] {android.R.attr.state_pressed, android.R.attr.state_enabled});
        assertSame(pressed, drawable.current);
        drawable.setState(new int[] {android.R.attr.state_enabled});
        assertSame(other, drawable.current);
        assertSame(drawable, drawable.mutate());
        assertTrue(drawable.mutated);
        // Clearing current shows that applyTheme selects the child for the last state again, which
        // here is the wildcard one.
        drawable.current = null;
        drawable.applyTheme(RuntimeEnvironment.getApplication().getTheme());
        assertSame(other, drawable.current);
        assertSame(states, drawable.getConstantState());
    }
}
