/*
 * Robolectric tests of LoansActivity's launch: the starting navigation destination, the action bar
 * title and the banner ad added to its container. They also cover the in-app review request, which
 * is counted in shared preferences once per process, guarded by the static reviewRequested flag,
 * and detected through a log message.
 */
package com.lorlabex.amortiza.ui.loans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.gms.ads.AdView;
import com.lorlabex.amortiza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LoansActivityTest {

    @Test
    public void startsOnTheLoanListWithTheActionBarAndASizedBanner() {
        ActivityController<LoansActivity> controller = Robolectric.buildActivity(LoansActivity.class).setup();
        LoansActivity activity = controller.get();
        // Idling runs work the launch posted, such as setting up the navigation host and sizing
        // the banner.
        shadowOf(Looper.getMainLooper()).idle();

        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.loanListFragment, nav.getCurrentDestination().getId());
        assertEquals("Amortiza", activity.getSupportActionBar().getTitle().toString());
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        assertEquals(1, container.getChildCount());
        AdView banner = (AdView) container.getChildAt(0);
        // The screen is 320 dp wide at density 1: the anchored banner takes the container's full width.
        assertEquals(320, banner.getAdSize().getWidth());
        // Walks the activity through further lifecycle callbacks to destroy; the test fails if any
        // of them throws.
        controller.pause().resume().pause().stop().destroy();
    }

    /** Launches the activity as the first one of a new process and tells whether a review was asked for. */
    private static boolean launchAsNewProcess() throws ReflectiveOperationException {
        // reviewRequested is static, so it survives from one activity to the next; setting it back
        // to false makes the next launch act like the first one of a fresh process.
        Field requested = LoansActivity.class.getDeclaredField("reviewRequested");
        requested.setAccessible(true);
        requested.set(null, false);
        // Clearing the log first means only this launch's messages are searched for the review
        // request.
        ShadowLog.clear();
        Robolectric.buildActivity(LoansActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("requestInAppReview"));
    }

    @Test
    public void reviewIsRequestedOnEveryFifthCountedLaunch() throws ReflectiveOperationException {
        SharedPreferences prefs = utils.Utils.prefs;
        StringBuilder asked = new StringBuilder();
        for (int launch = 1; launch <= 10; launch++) {
            asked.append(launchAsNewProcess() ? 'R' : '-');
            // Each new-process launch adds one to the stored count: launch 1 leaves 2, launch 10
            // leaves 11.
            assertEquals(launch + 1, prefs.getInt("request_review_count", 0));
        }
        // Only launches 5 and 10 ask for a review, the ones that raise the count to 6 and 11.
        assertEquals("----R----R", asked.toString());

        // A second activity in the same process neither counts nor asks.
        ShadowLog.clear();
        // reviewRequested is still true from the last launch, so this activity neither increments
        // the count, which stays 11, nor logs a request.
        Robolectric.buildActivity(LoansActivity.class).setup();
        assertEquals(11, prefs.getInt("request_review_count", 0));
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("requestInAppReview")));
    }
}
