/*
 * Bridges the start and end of each child transition to the set's own start and end, using the
 * set's mStarted flag and its count of open children.
 */
package app.transition;

/**
 * Listens on every child of a running set: the first child to start starts the set, and the last
 * to end ends it.
 */
public class ChildTransitionListener implements Transition.TransitionListener {
    public final TransitionSet set;

    public ChildTransitionListener(TransitionSet set) {
        this.set = set;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        // The flag makes only the first child's start start the set.
        if (!this.set.mStarted) {
            this.set.start();
            this.set.mStarted = true;
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // mCurrentListeners must equal the child count before the children run; with 3 children
        // the set ends on the third end.
        if (--this.set.mCurrentListeners == 0) {
            this.set.mStarted = false;
            this.set.end();
        }
        // Removed so a later run of the same child does not decrement the count again.
        transition.removeListener(this);
    }
}
