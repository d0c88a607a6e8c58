/*
 * Links two children of a set: when the listened child ends, the next child's animators start, so
 * the children run one after another.
 */
package app.transition;

/**
 * Runs the next child of a sequential set when the child it listens on ends.
 */
public class SequentialStartListener implements Transition.TransitionListener {
    public final TransitionSet set;
    public final Transition next;
    public final int kind;

    public SequentialStartListener(TransitionSet set, Transition next, int kind) {
        this.set = set;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        this.next.runAnimators();
        // Removed after chaining, so it fires only once.
        transition.removeListener(this);
    }
}
