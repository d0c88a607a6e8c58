/*
 * Exercises DialogController's button wiring and its view search, and EventHandler sending
 * messages to one of two targets chosen by its last constructor argument: a PlayerCore for 1, a
 * CodecInputQueue for 2. On the player, state changes and errors reach the listeners and earlier
 * pending status updates are skipped. On the codec queue, failures are stored instead of thrown.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import player.CodecInputQueue;
import player.EventSink;
import player.PlaybackStatus;
import player.PlayerCore;
import player.PlayerEventBridge;
import player.PlayerFailure;
import player.QueuedInput;

@RunWith(RobolectricTestRunner.class)
public class DialogControllerTest {
    /**
     * The AppCompat theme lets the AppCompat dialog and its views inflate under Robolectric.
     */
    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);

    @Test
    public void buttonClickReachesItsListenerWithItsIconAndDismisses() {
        AppCompatDialog dialog = new AppCompatDialog(context);
        DialogController controller = new DialogController(context, dialog, dialog.getWindow());
        assertEquals(androidx.appcompat.R.layout.select_dialog_singlechoice_material, controller.contentLayoutId);
        List<Integer> clicks = new ArrayList<>();
        DialogInterface.OnClickListener listener = (d, which) -> {
            assertSame(dialog, d);
            clicks.add(which);
        };
        ColorDrawable icon = new ColorDrawable();
        controller.setButton(DialogInterface.BUTTON_POSITIVE, "OK", listener, null, icon);
        controller.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", null, null, null);
        assertEquals("OK", controller.positiveButtonText);
        assertSame(icon, controller.positiveButtonIcon);
        // A button set without a listener stores no message.
        assertNull(controller.negativeButtonMessage);
        // The view is assigned directly so that buttonListener can match the clicked view to the
        // positive button.
        controller.positiveButton = new Button(context);
        dialog.show();

        controller.buttonListener.onClick(controller.positiveButton);
        // Idling the main looper runs anything the click posted before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        // The listener got the clicked button's constant, and the click also dismissed the dialog.
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicks);
        assertFalse(dialog.isShowing());
        // 1 is none of the button constants, which are negative, so setButton rejects it.
        assertThrows(IllegalArgumentException.class, () -> controller.setButton(1, "x", listener, null, null));
    }

    @Test
    public void findsATextEditorInsideNestedViews() {
        LinearLayout outer = new LinearLayout(context);
        LinearLayout inner = new LinearLayout(context);
        outer.addView(inner);
        outer.addView(new Button(context));
        // The search goes into child groups: with only a Button inside it finds nothing, but an
        // EditText one level down is found.
        assertFalse(DialogController.containsTextEditor(outer));
        inner.addView(new EditText(context));
        assertTrue(DialogController.containsTextEditor(outer));
    }

    @Test
    public void playerEventsReachTheSinkAndOnlyTheLastPendingStatusApplies() {
        PlayerCore player = new PlayerCore();
        List<Object> events = new ArrayList<>();
        player.listeners.add(new PlayerEventBridge(new EventSink() {
            @Override
            public void onStateChanged(int state) {
                events.add(state);
            }

            @Override
            public void dispatch(String event, Object value) {
                events.add(event);
            }
        }));
        EventHandler handler = new EventHandler(player, Looper.getMainLooper(), 1);
        // what 1 with arg1 3 sets state 3 and tells the listeners; what 8 with a PlayerFailure is
        // dispatched as onPlayerError.
        handler.handleMessage(Message.obtain(handler, 1, 3, 0));
        handler.handleMessage(Message.obtain(handler, 8, new PlayerFailure("broken")));
        assertEquals(3, player.state);
        assertEquals(List.of(3, "onPlayerError"), events);

        // With two updates pending, the first status is dropped and only the second is stored.
        player.pendingUpdates = 2;
        PlaybackStatus first = new PlaybackStatus();
        PlaybackStatus second = new PlaybackStatus();
        handler.handleMessage(Message.obtain(handler, 4, first));
        assertNull(player.playbackStatus);
        handler.handleMessage(Message.obtain(handler, 4, second));
        assertSame(second, player.playbackStatus);

        // An unknown what throws IllegalStateException rather than being ignored.
        assertThrows(IllegalStateException.class, () -> handler.handleMessage(Message.obtain(handler, 9)));
    }

    @Test
    public void codecInputFailuresAreKeptAndInputsReturnToThePool() {
        // Built with null, handling an input fails. The NullPointerException is kept in
        // pendingError, not thrown, and the input still returns to the pool.
        CodecInputQueue queue = new CodecInputQueue(null);
        EventHandler handler = new EventHandler(queue, Looper.getMainLooper(), 2);
        QueuedInput input = new QueuedInput();
        // inputPool is static, so it is emptied first so that peek sees only this input.
        CodecInputQueue.inputPool.clear();

        handler.handleMessage(Message.obtain(handler, 0, input));
        assertTrue(queue.pendingError.get() instanceof NullPointerException);
        assertSame(input, CodecInputQueue.inputPool.peek());

        // what 2 opens the condition; what 7 stores an error whose message is 7.
        handler.handleMessage(Message.obtain(handler, 2));
        assertTrue(queue.condition.open);
        handler.handleMessage(Message.obtain(handler, 7));
        assertEquals("7", queue.pendingError.get().getMessage());
    }
}
