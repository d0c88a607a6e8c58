/*
 * Groups child transitions so they run either all at once or one after another, and forwards most
 * calls on the set to each child. Duration, interpolator, epicenter callback, path motion and
 * propagation are pushed to the current children and, through the mMode bits, to children added
 * later. Capture passes each view to the children that target it, createAnimators folds the set's
 * start delay into the children, and runAnimators starts them. clone copies every child and points
 * it back at the new set.
 */
package app.transition;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import callback.EpicenterCallback;
import compat.ViewUtilsImpl;
import m4.b_2;
import values.TransitionValuesMap;

import java.util.ArrayList;
import java.util.Iterator;

public class TransitionSet extends Transition {

    public ArrayList<Transition> mTransitions = new ArrayList();
    public boolean mPlayTogether = true;
    public boolean mStarted = false;
    public int mCurrentListeners;
    // Properties set on this set that added children inherit:
    // 1 interpolator, 2 epicenter callback, 4 path motion, 8 propagation.
    public int mMode = 0;

    @Override
    public Transition addListener(TransitionListener listener) {
        super.addListener(listener);
        return this;
    }

    @Override
    public Transition removeListener(TransitionListener listener) {
        super.removeListener(listener);
        return this;
    }

    @Override
    public Transition setDuration(long j) {
        ArrayList<Transition> arrayList;
        this.mDuration = j;
        // A negative duration is stored on the set but not pushed to the children, which keep
        // their own.
        if (this.mDuration >= 0 && (arrayList = this.mTransitions) != null) {
            int count = arrayList.size();
            for (int i = 0; i < count; i++) {
                this.mTransitions.get(i).setDuration(j);
            }
        }
        return this;
    }

    @Override
    public Transition setStartDelay(long j) {
        // The delay is not passed to children here; createAnimators adds it to them when animators
        // are built.
        this.startDelay = j;
        return this;
    }

    @Override
    public Transition setInterpolator(TimeInterpolator timeInterpolator) {
        // Recording bit 1 makes addTransition hand this interpolator to children added later.
        this.mMode |= 1;
        ArrayList<Transition> arrayList = this.mTransitions;
        if (arrayList != null) {
            int n = arrayList.size();
            for (int i2 = 0; i2 < n; i2++) {
                this.mTransitions.get(i2).setInterpolator(timeInterpolator);
            }
        }
        this.mInterpolator = timeInterpolator;
        return this;
    }

    @Override
    public void setPathMotion(ViewUtilsImpl pathMotion) {
        // A null argument gives this set the default path motion, while each child receives the
        // argument as passed.
        this.mPathMotion = pathMotion == null ? DEFAULT_PATH_MOTION : pathMotion;
        this.mMode |= 4;
        if (this.mTransitions != null) {
            for (int i = 0; i < this.mTransitions.size(); i = i + 1) {
                this.mTransitions.get(i).setPathMotion(pathMotion);
            }
        }
    }

    @Override
    public void setEpicenterCallback(EpicenterCallback callback) {
        super.setEpicenterCallback(callback);
        this.mMode |= 2;
        int n = this.mTransitions.size();
        for (int i = 0; i < n; i++) {
            ((Transition) this.mTransitions.get(i)).setEpicenterCallback(callback);
        }
    }

    @Override
    public void setPropagation(b_2 propagation) {
        this.mPropagation = propagation;
        this.mMode |= 8;
        int i = this.mTransitions.size();
        for (int i2 = 0; i2 < i; i2++) {
            ((Transition) this.mTransitions.get(i2)).setPropagation(propagation);
        }
    }

    public TransitionSet addTransition(Transition transition) {
        this.mTransitions.add(transition);
        // Setting mParent links the child back to this set; clone makes the same link for its
        // copies.
        transition.mParent = this;
        long mDuration = this.mDuration;
        // A child keeps its own duration unless the set's duration is 0 or more.
        if (mDuration >= 0) {

            transition.setDuration(mDuration);
        }

        // Each mMode bit set earlier by a setter replays that setting on the new child, so for
        // these four settings it does not matter whether the setter or the addition comes first.
        if ((this.mMode & 1) != 0) {
            transition.setInterpolator(this.mInterpolator);
        }
        if ((this.mMode & 2) != 0) {
            transition.setEpicenterCallback(this.mEpicenterCallback);
        }
        if ((this.mMode & 4) != 0) {
            transition.setPathMotion(this.mPathMotion);
        }
        if ((this.mMode & 8) != 0) {
            transition.setPropagation(this.mPropagation);
        }
        return this;
    }

    @Override
    public Transition addTarget(View view) {

        // The view is added to every current child as well as to this set; children added later do
        // not receive it.
        for (int i = 0; i < this.mTransitions.size(); i++) {
            ((Transition) this.mTransitions.get(i)).addTarget(view);
        }
        this.mTargets.add(view);
        return this;
    }

    @Override
    public Transition removeTarget(View view) {
        for (int i = 0; i < this.mTransitions.size(); i++) {
            ((Transition) this.mTransitions.get(i)).removeTarget(view);
        }
        this.mTargets.remove(view);
        return this;
    }

    public Transition getTransitionAt(int i) {

        // Out-of-range indexes, including negatives, return null instead of throwing.
        if (i < 0 || i >= this.mTransitions.size()) {
            return null;
        }
        return (Transition) this.mTransitions.get(i);
    }

    public TransitionSet setOrdering(int i) {

        // 0 means play together and 1 means one after another; any other value throws
        // AndroidRuntimeException and leaves the ordering unchanged.
        if (i == 0) {

            this.mPlayTogether = true;

        } else if (i == 1) {

            this.mPlayTogether = false;

        } else {

            throw new AndroidRuntimeException("Invalid parameter for TransitionSet ordering: " + i);
        }
        return this;
    }

    @Override
    public void captureStartValues(TransitionValues mv) {
        // Children are asked only when this set targets the view; each child that also targets it
        // captures its start values and is recorded in targetedTransitions.
        if (isValidTarget(mv.view)) {
            Iterator it = this.mTransitions.iterator();
            while (it.hasNext()) {
                Transition nextt = (Transition) it.next();
                if (nextt.isValidTarget(mv.view)) {
                    nextt.captureStartValues(mv);
                    mv.targetedTransitions.add(nextt);
                }
            }
        }
    }

    @Override
    public void capturePropagationValues(TransitionValues mv) {
        int cnt = this.mTransitions.size();
        for (int i = 0; i < cnt; i++) {
            ((Transition) this.mTransitions.get(i)).capturePropagationValues(mv);
        }
    }

    @Override
    public void captureEndValues(TransitionValues mv) {
        // Mirrors captureStartValues for end values, with the same two-level target check.
        if (isValidTarget(mv.view)) {
            Iterator it = this.mTransitions.iterator();
            while (it.hasNext()) {
                Transition nextt = (Transition) it.next();
                if (nextt.isValidTarget(mv.view)) {
                    nextt.captureEndValues(mv);
                    mv.targetedTransitions.add(nextt);
                }
            }
        }
    }

    @Override
    public void createAnimators(ViewGroup sceneRoot, TransitionValuesMap startValues, TransitionValuesMap endValues, ArrayList startValuesList, ArrayList endValuesList) {
        long startDelay = this.startDelay;

        int cnt = this.mTransitions.size();
        for (int i = 0; i < cnt; i++) {
            Transition transition = (Transition) this.mTransitions.get(i);
            // When playing together every child gets the set's delay; in sequence only the first
            // does, as later ones are started after their predecessor. Example: set delay 100 and
            // child delay 50 give the child 150, while a child delay of 0 gives 100.
            if (startDelay > 0 && (this.mPlayTogether || i == 0)) {
                long transitionDelay = transition.startDelay;
                if (transitionDelay > 0) {
                    transition.setStartDelay(transitionDelay + startDelay);
                } else {
                    transition.setStartDelay(startDelay);
                }
            }
            transition.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }
    }

    @Override
    public void runAnimators() {
        // An empty set calls start and then end at once and returns without running any animators.
        if (this.mTransitions.isEmpty()) {
            start();
            end();
            return;
        }
        // One shared listener is added to every child before any runs, and mCurrentListeners is
        // set to the child count, so all children are counted before any can finish.
        ChildTransitionListener listener = new ChildTransitionListener(this);
        Iterator it = this.mTransitions.iterator();
        while (it.hasNext()) {
            ((Transition) it.next()).addListener(listener);
        }
        this.mCurrentListeners = this.mTransitions.size();
        if (this.mPlayTogether) {
            Iterator it2 = this.mTransitions.iterator();
            while (it2.hasNext()) {
                ((Transition) it2.next()).runAnimators();
            }
            return;
        }
        // In sequence, each child from the second on is handed to a SequentialStartListener on the
        // child before it: children A, B and C link A to B and B to C, and only A is run directly.
        for (int i = 1; i < this.mTransitions.size(); i++) {
            Transition previous = (Transition) this.mTransitions.get(i - 1);
            Transition current = (Transition) this.mTransitions.get(i);
            previous.addListener(new SequentialStartListener(this, current, 2));
        }
        Transition first = (Transition) this.mTransitions.get(0);
        if (first != null) {
            first.runAnimators();
        }
    }

    @Override
    public void cancel() {
        // Cancel, pause and resume each act on the set itself first, then on every child in order.
        super.cancel();
        int numTransitions = this.mTransitions.size();
        for (int i = 0; i < numTransitions; i++) {
            ((Transition) this.mTransitions.get(i)).cancel();
        }
    }

    @Override
    public void pause(View view) {
        super.pause(view);
        int numTransitions = this.mTransitions.size();
        for (int i = 0; i < numTransitions; i++) {
            ((Transition) this.mTransitions.get(i)).pause(view);
        }
    }

    @Override
    public void resume(View view) {
        super.resume(view);
        int numTransitions = this.mTransitions.size();
        for (int i = 0; i < numTransitions; i++) {
            ((Transition) this.mTransitions.get(i)).resume(view);
        }
    }

    @Override
    public String toString(String str) {
        // Each child is printed on its own line with the indent grown by two spaces, so nested
        // sets indent one step further per level.
        String str2 = super.toString(str);
        int i = 0;
        while (i < this.mTransitions.size()) {
            StringBuilder append = new StringBuilder().append(str2).append("\n");
            Transition transition = (Transition) this.mTransitions.get(i);
            StringBuilder sb = new StringBuilder();
            sb.append(str).append("  ");
            str2 = append.append(transition.toString(sb.toString())).toString();
            i++;
        }
        return str2;
    }

    @Override
    public Transition clone() {
        TransitionSet ts = (TransitionSet) super.clone();
        // A fresh list means the copy holds only the clones made below, each reparented to the
        // copy, and not this set's children.
        ts.mTransitions = new ArrayList();
        int n = this.mTransitions.size();
        for (int i = 0; i < n; i++) {
            Transition clone = ((Transition) this.mTransitions.get(i)).clone();
            ts.mTransitions.add(clone);
            clone.mParent = ts;
        }
        return ts;
    }
}
