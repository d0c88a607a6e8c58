/*
 * Gives transitions fluent setters, where -1 or null means unset and leaves each animator's own
 * value. createAnimators fills mAnimators from start and end value lists paired by index.
 * runAnimators applies duration, delay and interpolator to each animator, moves it to
 * mRunningAnimators and starts it. mNumInstances counts open start() calls, so listeners hear
 * onTransitionStart when the count leaves zero and onTransitionEnd when it returns to zero.
 * cancel, pause and resume act on running animators, and clone gives independent lists with a zero
 * count.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import callback.EpicenterCallback;
import compat.ViewUtilsImpl;
import m4.b_2;
import values.TransitionValuesMap;

import java.util.ArrayList;

/**
 * Base of a transition: its targets, listeners, timing, and the animators it creates and runs.
 * start() and end() are counted, so listeners hear one start and one end per run.
 */
public abstract class Transition implements Cloneable {

    /**
     * One shared default; setPathMotion(null) restores it, so mPathMotion is never null.
     */
    public static final ViewUtilsImpl DEFAULT_PATH_MOTION = new ViewUtilsImpl(0);

    /**
     * -1 means unset: runAnimators applies only values of zero or more, and toString prints only
     * values other than -1.
     */
    public long mDuration = -1;
    public long startDelay = -1;
    public TimeInterpolator mInterpolator;
    public ViewUtilsImpl mPathMotion = DEFAULT_PATH_MOTION;
    public b_2 mPropagation;
    public EpicenterCallback mEpicenterCallback;
    public TransitionSet mParent;
    public ArrayList<View> mTargets = new ArrayList<>();
    public ArrayList<TransitionListener> mListeners = new ArrayList<>();
    public ArrayList<Animator> mAnimators = new ArrayList<>();
    public ArrayList<Animator> mRunningAnimators = new ArrayList<>();
    /**
     * The number of start() calls not yet matched by end().
     */
    public int mNumInstances;

    public interface TransitionListener {
        void onTransitionStart(Transition transition);

        void onTransitionEnd(Transition transition);
    }

    public Transition addListener(TransitionListener listener) {
        this.mListeners.add(listener);
        return this;
    }

    public Transition removeListener(TransitionListener listener) {
        this.mListeners.remove(listener);
        return this;
    }

    public Transition setDuration(long duration) {
        this.mDuration = duration;
        return this;
    }

    public Transition setStartDelay(long delay) {
        this.startDelay = delay;
        return this;
    }

    public Transition setInterpolator(TimeInterpolator interpolator) {
        this.mInterpolator = interpolator;
        return this;
    }

    public void setPathMotion(ViewUtilsImpl pathMotion) {
        this.mPathMotion = pathMotion == null ? DEFAULT_PATH_MOTION : pathMotion;
    }

    public void setEpicenterCallback(EpicenterCallback callback) {
        this.mEpicenterCallback = callback;
    }

    public void setPropagation(b_2 propagation) {
        this.mPropagation = propagation;
    }

    public Transition addTarget(View view) {
        this.mTargets.add(view);
        return this;
    }

    public Transition removeTarget(View view) {
        this.mTargets.remove(view);
        return this;
    }

    /** Without targets every view is a target. */
    public boolean isValidTarget(View view) {
        // For example, with no targets any view passes; with mTargets holding view a, view b
        // fails.
        return this.mTargets.isEmpty() || this.mTargets.contains(view);
    }

    public abstract void captureStartValues(TransitionValues values);

    public abstract void captureEndValues(TransitionValues values);

    public void capturePropagationValues(TransitionValues values) {
    }

    /** The animator for one view's start and end values, or null for none. */
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        return null;
    }

    public void createAnimators(ViewGroup sceneRoot, TransitionValuesMap startValues, TransitionValuesMap endValues, ArrayList startValuesList, ArrayList endValuesList) {
        // The lists are paired by index, so endValuesList must be at least as long as
        // startValuesList, or get throws.
        for (int i = 0; i < startValuesList.size(); i++) {
            Animator animator = createAnimator(sceneRoot, (TransitionValues) startValuesList.get(i), (TransitionValues) endValuesList.get(i));
            if (animator != null) {
                this.mAnimators.add(animator);
            }
        }
    }

    /** Starts the created animators with this transition's duration, delay and interpolator. */
    public void runAnimators() {
        // This outer start holds the count above zero while the animators start, so an animator
        // that ends at once cannot fire onTransitionEnd before the loop is done.
        start();
        for (Animator animator : this.mAnimators) {
            if (this.mDuration >= 0) {
                animator.setDuration(this.mDuration);
            }
            if (this.startDelay >= 0) {
                // Adds to the animator's own delay: 100 on a transition and 50 on the animator
                // give 150.
                animator.setStartDelay(this.startDelay + animator.getStartDelay());
            }
            if (this.mInterpolator != null) {
                animator.setInterpolator(this.mInterpolator);
            }
            // One start per animator, matched by end() in its listener. With two animators the
            // count reaches 3, the end after the loop leaves 2, and the last finish brings it to
            // 0. With none, start and end both fire here.
            start();
            this.mRunningAnimators.add(animator);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The listener removes itself so a reused animator does not call end() twice.
                    animation.removeListener(this);
                    mRunningAnimators.remove(animation);
                    end();
                }
            });
            animator.start();
        }
        // Cleared so a second run does not start the same animators again.
        this.mAnimators.clear();
        end();
    }

    public void start() {
        if (this.mNumInstances++ == 0) {
            // Iterates a copy because listeners may remove themselves during the callback, as
            // ChildTransitionListener does.
            for (TransitionListener listener : new ArrayList<>(this.mListeners)) {
                listener.onTransitionStart(this);
            }
        }
    }

    public void end() {
        if (--this.mNumInstances == 0) {
            for (TransitionListener listener : new ArrayList<>(this.mListeners)) {
                listener.onTransitionEnd(this);
            }
        }
    }

    public void cancel() {
        // Iterates a copy because a canceled animator ends, and its end listener removes it from
        // mRunningAnimators.
        for (Animator animator : new ArrayList<>(this.mRunningAnimators)) {
            animator.cancel();
        }
    }

    public void pause(View sceneRoot) {
        for (Animator animator : this.mRunningAnimators) {
            animator.pause();
        }
    }

    public void resume(View sceneRoot) {
        for (Animator animator : this.mRunningAnimators) {
            animator.resume();
        }
    }

    public String toString(String indent) {
        // For example "Fade@1b2c3d: dur(300) ", with the simple class name and the hash in hex.
        String result = indent + getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) + ": ";
        if (this.mDuration != -1) {
            result += "dur(" + this.mDuration + ") ";
        }
        if (this.startDelay != -1) {
            result += "dly(" + this.startDelay + ") ";
        }
        if (this.mInterpolator != null) {
            result += "interp(" + this.mInterpolator + ") ";
        }
        if (!this.mTargets.isEmpty()) {
            result += "tgts(" + this.mTargets + ")";
        }
        return result;
    }

    @Override
    public Transition clone() {
        try {
            // super.clone copies fields shallowly, so the lists are replaced below; the
            // interpolator, path motion and listener objects are still shared.
            Transition clone = (Transition) super.clone();
            clone.mTargets = new ArrayList<>(this.mTargets);
            clone.mListeners = new ArrayList<>(this.mListeners);
            clone.mAnimators = new ArrayList<>();
            clone.mRunningAnimators = new ArrayList<>();
            clone.mNumInstances = 0;
            return clone;
        } catch (CloneNotSupportedException e) {
            // Not reached, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
