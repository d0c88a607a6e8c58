package app.lock;

import compat.StringUtils;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Helper class to create a file lock.
 */
@SuppressWarnings("SameParameterValue")
public final class FileLock {

    /**
     * One in-process lock per lock-file path, shared by every FileLock naming that file. Entries
     * are never removed.
     */
    public static final Map LOCKS = new HashMap();
    public final Lock threadLock;
    public final boolean inProcessOnly;
    public final File lockFile;
    public FileChannel channel;

    public FileLock(String lockName, File lockDir, boolean processLock) {
        lockFile = new File(lockDir, StringUtils.concat(lockName, ".lck"));
        // The absolute path is the map key, so differently spelled paths to one file get separate
        // thread locks.
        String canonicalPath = lockFile.getAbsolutePath();

        synchronized (LOCKS) {
            Lock lock = (Lock)LOCKS.get(canonicalPath);
            if (lock == null) {
                lock = new ReentrantLock();
                LOCKS.put(canonicalPath, lock);
            }
            this.threadLock = lock;
        }
        this.inProcessOnly = processLock;
    }

    /**
     * Grabs a file lock.
     * <p>
     * This will wait indefinitely for the lock to become available.
     */
    public void lock2(boolean isSelect) {
        // The thread lock is taken first and the file lock second; unlock releases them in reverse
        // order.
        threadLock.lock();
        if (isSelect) {
            try {
                //noinspection ResultOfMethodCallIgnored
                File parentFile = lockFile.getParentFile();
                if(parentFile != null) {
                    parentFile.mkdirs();
                }
                channel = new FileOutputStream(lockFile).getChannel();
                channel.lock();
            } catch (IOException e) {
                // After a failure only the thread lock is held, and unlock still works because
                // channel is null. A channel opened before the failure is closed with its file.
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (IOException ignored) {
                    }
                }
                channel = null;
                Log.w("SupportSQLiteLock", "Unable to grab file lock.", e);
            }
        }
    }

    /**
     * Releases the lock.
     */
    public void unlock() {
        if(channel != null) {
            try {
                // Closing the channel also releases the file lock taken on it.
                channel.close();
            } catch (IOException ignore) {
            }
        }
        // Must run on the thread that called lock2, because a ReentrantLock is released only by
        // its owner.
        threadLock.unlock();
    }

}
