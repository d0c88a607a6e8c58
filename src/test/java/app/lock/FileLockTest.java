/*
 * Checks that a named file lock pairs a per-name thread lock with a lock file. Two locks for the
 * same name and directory share one thread lock whatever their third argument. Locking creates
 * name.lck in a directory that did not exist yet and holds the thread lock, and unlocking closes
 * the file channel and releases the thread lock.
 */
package app.lock;

import static org.junit.Assert.*;

import java.io.File;
import java.util.concurrent.locks.ReentrantLock;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileLockTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void locksThreadAndFile() throws Exception {
        File dir = new File(folder.getRoot(), "locks");
        FileLock lock = new FileLock("db", dir, true);
        assertSame(lock.threadLock, new FileLock("db", dir, false).threadLock);
        lock.lock2(true);
        assertTrue(new File(dir, "db.lck").exists());
        assertTrue(((ReentrantLock) lock.threadLock).isHeldByCurrentThread());
        lock.unlock();
        assertFalse(lock.channel.isOpen());
        assertFalse(((ReentrantLock) lock.threadLock).isHeldByCurrentThread());
    }
}
