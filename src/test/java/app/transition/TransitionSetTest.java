/*
 * Drives a TransitionSet of two Fade children by hand: it captures values for one targeted view,
 * creates and runs the animators, and advances the main looper to let them finish. Listeners on
 * the set and on each child write to a shared events list. Each test can then check the start and
 * end order for ordering 0 (together) and ordering 1 (one after another). Other tests check target
 * filtering, refused orderings, epicenter propagation and the TransitionUtils helpers on a plain
 * view.
 */
package app.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Looper;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import callback.EpicenterCallback;

@RunWith(RobolectricTestRunner.class)
public class TransitionSetTest {
    private final List<String> events = new ArrayList<>();
    private final FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
    private final View view = new View(RuntimeEnvironment.getApplication());

    /** Captures the view's alpha and animates from the start value to the end value. */
    private class Fade extends Transition {
        /**
         * Only identifies the fade; the alpha values it captures are fixed and are not read from
         * the view.
         */
        final String name;

        Fade(String name) {
            this.name = name;
        }

        @Override
        public void captureStartValues(TransitionValues values) {
            values.values.put("alpha", 0f);
        }

        @Override
        public void captureEndValues(TransitionValues values) {
            values.values.put("alpha", 1f);
        }

        @Override
        public Animator createAnimator(ViewGroup sceneRoot, TransitionValues start, TransitionValues end) {
            return ValueAnimator.ofFloat((Float) start.values.get("alpha"), (Float) end.values.get("alpha"));
        }
    }

    private Transition.TransitionListener record(String name) {
        return new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
                events.add(name + " start");
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                events.add(name + " end");
            }
        };
    }

    /**
     * Setup comes before capture, and capture before createAnimators and runAnimators, so each
     * stage has what the previous one stored. Start and end values go into separate objects passed
     * as one-element lists.
     */
    private TransitionSet run(int ordering) {
        TransitionSet set = new TransitionSet().setOrdering(ordering);
        set.addTransition(new Fade("a")).addTransition(new Fade("b"));
        set.setDuration(100);
        set.addTarget(view);
        set.addListener(record("set"));
        set.getTransitionAt(0).addListener(record("a"));
        set.getTransitionAt(1).addListener(record("b"));
        TransitionValues start = new TransitionValues(view);
        TransitionValues end = new TransitionValues(view);
        set.captureStartValues(start);
        set.captureEndValues(end);
        ArrayList<TransitionValues> starts = new ArrayList<>(List.of(start));
        ArrayList<TransitionValues> ends = new ArrayList<>(List.of(end));
        set.createAnimators(root, null, null, starts, ends);
        set.runAnimators();
        return set;
    }

    @Test
    public void childrenRunTogetherWithTheSetsDuration() {
        TransitionSet set = run(0);
        // With ordering 0 both children start at once, and the set's start is reported between
        // them. The set's 100 ms duration is also given to the child.
        assertEquals(List.of("a start", "set start", "b start"), events);
        assertEquals(100, set.getTransitionAt(1).mDuration);
        // 150 ms covers the 100 ms both children share, and the set ends only after both have
        // ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(List.of("a start", "set start", "b start", "a end", "b end", "set end"), events);
    }

    @Test
    public void childrenRunOneAfterAnother() {
        run(1);
        assertEquals(List.of("a start", "set start"), events);
        // Run one after another, the two 100 ms children need 200 ms, so 300 ms is enough, and b
        // starts only when a has ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(List.of("a start", "set start", "a end", "b start", "b end", "set end"), events);
    }

    @Test
    public void onlyTargetedViewsAreCapturedAndBadOrderingIsRefused() {
        TransitionSet set = new TransitionSet().addTransition(new Fade("a"));
        set.addTarget(view);
        TransitionValues other = new TransitionValues(new View(RuntimeEnvironment.getApplication()));
        // The other view is not a target, so nothing is captured for it. The target added to the
        // set was passed on to the child, and an ordering of 2 is refused.
        set.captureStartValues(other);
        assertEquals(0, other.values.size());
        assertEquals(List.of(view), set.getTransitionAt(0).mTargets);
        assertThrows(AndroidRuntimeException.class, () -> set.setOrdering(2));
    }

    @Test
    public void epicenterCallbackReachesChildrenAddedLater() {
        TransitionSet set = new TransitionSet();
        EpicenterCallback callback = new EpicenterCallback() {
        };
        set.setEpicenterCallback(callback);
        Fade child = new Fade("a");
        // The callback was set while the set was empty, so adding a child afterwards must still
        // give the child the same callback.
        set.addTransition(child);
        assertSame(callback, set.mEpicenterCallback);
        assertSame(callback, child.mEpicenterCallback);
    }

    @Test
    public void transitionAlphaAndBoundsAreSetOnTheView() {
        TransitionUtils.TRANSITION_ALPHA.set(view, 0.25f);
        assertEquals(0.25f, view.getTransitionAlpha(), 0f);
        assertEquals(0.25f, (Float) TransitionUtils.TRANSITION_ALPHA.get(view), 0f);
        // Left 1, top 2, right 11 and bottom 22 give a width of 11 - 1 = 10 and a height of 22 - 2
        // = 20.
        TransitionUtils.setLeftTopRightBottom(view, 1, 2, 11, 22);
        assertEquals(10, view.getWidth());
        assertEquals(20, view.getHeight());
    }
}
