/*
 * Holds one state-set array per child drawable. A state built from another one shares that array
 * rather than copying it. findStateIndex scans children in order and returns the first whose set
 * matches, or -1 when none do.
 */
package app.drawable;

import android.content.res.Resources;
import android.util.StateSet;

public abstract class StateListState extends ChildDrawableState {
    public int[][] stateSets;

    public StateListState(StateListState og, StateListDrawableBase owner, Resources res) {
        super(og, owner, res);

        if (og != null) {
            stateSets = og.stateSets;
        } else {
            stateSets = new int[children.length][];
        }
    }

    public int findStateIndex(int[] stateSet) {
        final int[][] stateSets = this.stateSets;
        final int count = childCount;
        for (int i = 0; i < count; i++) {
            if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
                return i;
            }
        }
        return -1;
    }
}
