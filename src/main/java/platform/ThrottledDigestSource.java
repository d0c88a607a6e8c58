/*
 * Hashes a memory-mapped file region into several digests at once. Built from an interval alone,
 * it instead acts as a lock-guarded limiter on elapsed real time.
 */
package platform;

import android.os.SystemClock;

import adsdk.DigestSource;
import adsdk.ServiceLocator;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.Objects;

// Serves either as a rate limiter (interval, last time) or as a file region (channel, offset in interval, size in lastTime).
public final class ThrottledDigestSource implements DigestSource {

    public final Object lock;
    public long lastTime;

    public long interval;

    /**
     * Allows at most one success per interval: with interval 1000 and lastTime 5000, a call at
     * 5999 fails, and one at 6000 succeeds and moves lastTime to 6000.
     */
    public boolean tryAcquire() {
        synchronized (lock) {
            Objects.requireNonNull((com.google.android.gms.common.util.DefaultClock) ServiceLocator.INSTANCE.clock);
            long now = SystemClock.elapsedRealtime();
            if (lastTime + interval <= now) {
                lastTime = now;
                return true;
            }
            return false;
        }
    }

    public ThrottledDigestSource(long interval) {
        // Long.MIN_VALUE makes the first tryAcquire succeed, because MIN_VALUE plus a non-negative
        // interval stays far below any elapsed time.
        this.lastTime = Long.MIN_VALUE;
        this.lock = new Object();
        this.interval = interval;
    }

    public ThrottledDigestSource(FileChannel channel, long interval, long lastTime) {
        this.lock = channel;
        this.interval = interval;
        this.lastTime = lastTime;
    }

    @Override
    public void m(final MessageDigest[] digestArray, final long position, final int length) throws IOException {
        long baseOffset = interval;
        // Maps length bytes, read-only, starting at the region's base offset plus position; load
        // pulls them into memory before hashing.
        MappedByteBuffer mappedByteBuffer = ((FileChannel) lock).map(FileChannel.MapMode.READ_ONLY, baseOffset + position, length);
        mappedByteBuffer.load();

        // Each digest gets the whole region; the buffer is rewound before every update because
        // update moves it to the end, so later digests would otherwise see no bytes.
        for (final MessageDigest digest : digestArray) {
            ((Buffer) mappedByteBuffer).position(0);
            digest.update(mappedByteBuffer);
        }
    }

    @Override
    public long zza() {
        // Returns the region size held in lastTime.
        return lastTime;
    }
}
