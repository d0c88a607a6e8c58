/*
 * One Handler type whose kind, fixed at construction, selects among three message protocols, with
 * target holding the object each protocol works on. Kind 0 serves dialogs: button codes call the
 * stored click listener with the weakly held dialog, and what 1 dismisses a dialog. Kind 1 applies
 * a player's internal events to a PlayerCore, updating its state and counters and walking its
 * listeners. Any other kind feeds queued inputs to a MediaCodec, records failures in the queue's
 * pendingError and returns used inputs to a shared pool. pendingOperations and pendingUpdates on
 * PlayerCore gate whether results are applied or dropped.
 */
package app.dialog;

import android.content.DialogInterface;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import player.CodecInputQueue;
import player.EventSink;
import player.PlaybackSettings;
import player.PlaybackStatus;
import player.PlayerCore;
import player.PlayerEventBridge;
import player.PlayerFailure;
import player.PlayerListener;
import player.QueuedInput;
import player.SelectionGroups;
import player.SelectionInfo;
import player.SelectionResult;
import player.Selector;
import player.StatusUpdate;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Objects;

public final class EventHandler extends Handler {
    // 0: dialog button clicks and dismissal, 1: player events, otherwise codec input queueing
    public final int kind;
    /**
     * A WeakReference to the dialog for kind 0, a PlayerCore for kind 1, and a CodecInputQueue
     * otherwise. handleMessage casts it, so a mismatched target throws ClassCastException.
     */
    public Object target;

    /**
     * Handler() binds to the calling thread's Looper. The weak reference keeps the handler from
     * holding the dialog alive, so get() may yield null after collection.
     */
    public EventHandler(DialogInterface dialogInterface) {
        super();
        this.kind = 0;
        this.target = new WeakReference(dialogInterface);
    }

    public void handleMessage(Message message) {
        Object obj;
        switch (this.kind) {
            case 0: {
                int what = message.what;
                // -3, -2 and -1 are DialogInterface's neutral, negative and positive codes, as set
                // by DialogController.setButton. Any other what besides 1 is ignored.
                if (what == -3 || what == -2 || what == -1) {
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), message.what);
                    return;
                } else if (what == 1) {
                    ((DialogInterface) message.obj).dismiss();
                    return;
                } else {
                    return;
                }
            }
            case 1: {
                PlayerCore player = (PlayerCore) this.target;
                Objects.requireNonNull(player);
                switch (message.what) {
                    case 0:
                        // Each acknowledged operation lowers the count. Cases 3 and 6 apply their
                        // payload only while it is 0, so results that arrive while operations are
                        // outstanding are dropped.
                        player.pendingOperations--;
                        return;
                    case 1: {
                        // The new state from arg1 is stored before notifying anyone. Every
                        // listener is cast to PlayerEventBridge, and a bridge with a null sink is
                        // skipped.
                        player.state = message.arg1;
                        Iterator iterator = player.listeners.iterator();
                        while (iterator.hasNext()) {
                            int state = player.state;
                            EventSink sink = ((PlayerEventBridge) ((PlayerListener) iterator.next())).eventSink;
                            if (sink != null) {
                                sink.onStateChanged(state);
                            }
                        }
                        return;
                    }
                    case 2: {
                        Iterator iterator = player.listeners.iterator();
                        while (iterator.hasNext()) {
                            Objects.requireNonNull((PlayerListener) iterator.next());
                        }
                        return;
                    }
                    case 3: {
                        // Selection results are taken only when no operation is pending, and each
                        // accepted one sets selectionReceived.
                        if (player.pendingOperations == 0) {
                            SelectionResult result = (SelectionResult) message.obj;
                            player.selectionReceived = true;
                            SelectionGroups groups = result.groups;
                            Selector selector = player.selector;
                            obj = result.info;
                            Objects.requireNonNull(selector);
                            SelectionInfo info = (SelectionInfo) obj;
                            Iterator iterator = player.listeners.iterator();
                            while (iterator.hasNext()) {
                                Objects.requireNonNull((PlayerListener) iterator.next());
                            }
                            return;
                        }
                        return;
                    }
                    case 4: {
                        // The count drops first and the status is stored only at zero. From 2, the
                        // first message leaves 1 and its status is discarded, while the second
                        // reaches 0 and is stored. A nonzero arg1 then walks the listeners.
                        int pending = player.pendingUpdates - 1;
                        player.pendingUpdates = pending;
                        if (pending == 0) {
                            player.playbackStatus = (PlaybackStatus) message.obj;
                            if (message.arg1 != 0) {
                                Iterator iterator = player.listeners.iterator();
                                while (iterator.hasNext()) {
                                    Objects.requireNonNull((PlayerListener) iterator.next());
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    case 5: {
                        // Unlike case 4 this does not decrement, so the status applies only when
                        // no update is outstanding.
                        if (player.pendingUpdates == 0) {
                            player.playbackStatus = (PlaybackStatus) message.obj;
                            Iterator iterator = player.listeners.iterator();
                            while (iterator.hasNext()) {
                                Objects.requireNonNull((PlayerListener) iterator.next());
                            }
                            return;
                        }
                        return;
                    }
                    case 6: {
                        obj = message.obj;
                        StatusUpdate update = (StatusUpdate) obj;
                        // ackCount is subtracted even when the rest is dropped. With
                        // pendingUpdates 3 and ackCount 2 it becomes 1, whatever pendingOperations
                        // is.
                        player.pendingUpdates -= update.ackCount;
                        if (player.pendingOperations == 0) {
                            player.sourceInfo = update.sourceInfo;
                            player.sourceExtra = update.sourceExtra;
                            player.playbackStatus = update.playbackStatus;
                            Iterator iterator = player.listeners.iterator();
                            while (iterator.hasNext()) {
                                Objects.requireNonNull((PlayerListener) iterator.next());
                            }
                            return;
                        }
                        return;
                    }
                    case 7: {
                        obj = message.obj;
                        PlaybackSettings settings = (PlaybackSettings) obj;
                        // Equal settings per equals() leave everything unchanged and walk no
                        // listeners.
                        if (player.settings.equals(settings)) {
                            return;
                        }
                        player.settings = settings;
                        Iterator iterator = player.listeners.iterator();
                        while (iterator.hasNext()) {
                            Objects.requireNonNull((PlayerListener) iterator.next());
                        }
                        return;
                    }
                    case 8: {
                        PlayerFailure failure = (PlayerFailure) message.obj;
                        Iterator iterator = player.listeners.iterator();
                        while (iterator.hasNext()) {
                            EventSink sink = ((PlayerEventBridge) ((PlayerListener) iterator.next())).eventSink;
                            if (sink != null) {
                                // The failure is forwarded by name to each bridge that has a sink.
                                sink.dispatch("onPlayerError", failure);
                            }
                        }
                        return;
                    }
                    default:
                        // An unknown what throws on the handler's thread instead of being ignored.
                        throw new IllegalStateException();
                }
            }
            default: {
                RuntimeException error;
                // Codec failures are recorded in pendingError instead of thrown, so the handler
                // thread keeps running after a failed queue call.
                CodecInputQueue queue = (CodecInputQueue) this.target;
                ArrayDeque pool = CodecInputQueue.inputPool;
                int what = message.what;
                QueuedInput input = null;
                if (what == 0) {
                    input = (QueuedInput) message.obj;
                    int index = input.index;
                    int size = input.size;
                    long timeUs = input.timeUs;
                    int flags = input.flags;
                    try {
                        // A plain input always starts at offset 0 and uses the recorded size, time
                        // and flags.
                        queue.codec.queueInputBuffer(index, 0, size, timeUs, flags);
                    } catch (RuntimeException e) {
                        error = e;
                        queue.pendingError.set(error);
                    }
                } else if (what == 1) {
                    input = (QueuedInput) message.obj;
                    int index = input.index;
                    MediaCodec.CryptoInfo cryptoInfo = input.cryptoInfo;
                    long timeUs = input.timeUs;
                    int flags = input.flags;
                    try {
                        // The secure queue call runs under the static codecLock, so it is
                        // serialized with any other code holding that lock.
                        synchronized (CodecInputQueue.codecLock) {
                            queue.codec.queueSecureInputBuffer(index, 0, cryptoInfo, timeUs, flags);
                        }
                    } catch (RuntimeException e2) {
                        error = e2;
                        queue.pendingError.set(error);
                    }
                } else if (what != 2) {
                    error = new IllegalStateException(String.valueOf(message.what));
                    queue.pendingError.set(error);
                } else {
                    // what 2 carries no input, so input stays null and nothing returns to the
                    // pool.
                    queue.condition.signal();
                }
                // Handled inputs go back to the shared pool for reuse
                if (input != null) {
                    ArrayDeque inputPool = CodecInputQueue.inputPool;
                    // The pool is one static ArrayDeque, so adds are synchronized. Inputs return
                    // here even when the codec call failed.
                    synchronized (inputPool) {
                        inputPool.add(input);
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * The caller picks the kind and Looper, and must pass a target of the type that kind casts to.
     */
    public EventHandler(Object obj, Looper looper, int i) {
        super(looper);
        this.kind = i;
        this.target = obj;
    }
}
