// Stand-in for the media player internals bundled in the ads SDK (not served here): the codec input queue whose
// messages app.dialog.EventHandler's codec kind runs: the codec, the first error, a pool of spent inputs
// and a signal.
package player;

import android.media.MediaCodec;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public class CodecInputQueue {
    public static final ArrayDeque<QueuedInput> inputPool = new ArrayDeque<>();
    public static final Object codecLock = new Object();
    public final MediaCodec codec;
    public final AtomicReference<RuntimeException> pendingError = new AtomicReference<>();
    public final Signal condition = new Signal();

    public CodecInputQueue(MediaCodec codec) {
        this.codec = codec;
    }

    /** Opened once by signal(). */
    public static class Signal {
        public boolean open;

        public synchronized void signal() {
            this.open = true;
            notifyAll();
        }
    }
}
