/*
 * Shows a two-item menu through MenuPopupHelper on a Robolectric activity and records, in one
 * list, the item click, the presenter's close callback and the helper's dismiss listener. The
 * helper method sets up that wiring for each test. The tests then use tryShow, showPopup and the
 * popup field to check the shown list, the order of the dismissal events, the epicenter rectangle
 * and the case with no anchor.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.widget.Button;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuPopupHelperTest {
    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final MenuBuilder menu = new MenuBuilder(activity);
    private final Button anchor = new Button(activity);

    private MenuPopupHelper helper(Button anchorView) {
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        // The anchor button is always put in the layout, even when the helper gets null as its
        // anchor, so only the helper's own argument differs between tests.
        activity.setContentView(anchor);
        menu.add("Edit").setOnMenuItemClickListener(item -> events.add("picked " + item.getTitle()));
        menu.add("Delete");
        MenuPopupHelper helper = new MenuPopupHelper(activity, menu, anchorView, false, androidx.appcompat.R.attr.popupMenuStyle, 0);
        helper.onDismissListener = () -> events.add("dismissed");
        helper.setPresenterCallback(new MenuPresenter.Callback() {
            @Override
            public void onCloseMenu(MenuBuilder closed, boolean allMenusAreClosing) {
                events.add("closed");
            }

            @Override
            public boolean onOpenSubMenu(MenuBuilder subMenu) {
                return false;
            }
        });
        return helper;
    }

    @Test
    public void showsTheMenuAtTheAnchorAndReportsItsDismissal() {
        MenuPopupHelper helper = helper(anchor);
        assertTrue(helper.tryShow());
        assertTrue(helper.isShowing());
        assertTrue(helper.popup instanceof StandardPopup);
        assertEquals(2, helper.popup.window.getListView().getAdapter().getCount());

        // Clicking the first row runs its click listener, then closes the menu through the
        // presenter callback, then dismisses. After that the helper drops its popup.
        helper.popup.window.performItemClick(0);

        assertEquals(List.of("picked Edit", "closed", "dismissed"), events);
        assertFalse(helper.isShowing());
        assertNull(helper.popup);
    }

    @Test
    public void theEpicenterIsASquareAroundTheOffset() {
        MenuPopupHelper helper = helper(anchor);
        helper.showPopup(100, 50, true, false);
        // Half the square's side is 24 dp in pixels. At density 1 that is 24, which gives Rect(76,
        // 26, 124, 74) around the point (100, 50).
        int half = (int) (activity.getResources().getDisplayMetrics().density * 24);
        assertEquals(new Rect(100 - half, 50 - half, 100 + half, 50 + half), helper.popup.epicenterBounds);
    }

    @Test
    public void withoutAnAnchorNothingShows() {
        assertFalse(helper(null).tryShow());
    }
}
