/*
 * Builds at most one OpenHelper lazily and routes getWritableDatabase and close through it, with
 * lock guarding creation and the WAL setting. The file location is chosen at creation time: on API
 * 23 or later, with a non-null name and useNoBackupDirectory set, the name is resolved under the
 * no-backup files directory; otherwise the name is passed through unchanged. The
 * write-ahead-logging flag is remembered, so it may be set before the helper exists and is applied
 * when the helper is built.
 */
package app.sqlite;

import android.content.Context;
import android.os.Build;

import database.DatabaseFileDeleter;

import java.io.File;
import sqlite.SqliteDatabase;
import sqlite.SqliteOpenHelper;

/**
 * An open helper that uses Android's framework {@link android.database.sqlite.SQLiteDatabase} as the database.
 */
public class FrameworkOpenHelper implements SqliteOpenHelper {
    public final boolean useNoBackupDirectory;
    public final Context context;
    public final String name;
    public final DatabaseFileDeleter callback;
    public final boolean foreignKeys;
    /**
     * Guards both the lazy creation of openHelper and writeAheadLogging, so a WAL change cannot
     * slip between building the helper and applying the flag.
     */
    public final Object lock;
    /**
     * Null until the first getOpenHelper call; after that it is never reset, so every later call
     * returns the same helper.
     */
    public OpenHelper openHelper;
    /**
     * Last requested WAL setting, applied to the helper when it is created.
     */
    public boolean writeAheadLogging;

    public FrameworkOpenHelper(Context context, String name,
                        DatabaseFileDeleter callback, boolean useNoBackupDirectory, boolean foreignKeys) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.foreignKeys = foreignKeys;
        this.lock = new Object();
    }

    @Override
    public String getDatabaseName() {
        return this.name;
    }

    public final OpenHelper getOpenHelper() {
        OpenHelper helper;
        synchronized (this.lock) {
            if (this.openHelper == null) {
                // A new one-slot holder is passed to each helper built here; it is how the helper
                // and its corruption handling share the wrapped database.
                FrameworkSQLiteDatabase[] dbRef = new FrameworkSQLiteDatabase[1];
                // For example, name "loans.db" with useNoBackupDirectory true on API 23 becomes an
                // absolute path inside getNoBackupFilesDir(); on API 22 the bare "loans.db" is
                // passed instead.
                if (Build.VERSION.SDK_INT >= 23 && this.name != null && this.useNoBackupDirectory) {
                    this.openHelper = new OpenHelper(
                            this.context,
                            (new File(this.context.getNoBackupFilesDir(), this.name)).getAbsolutePath(),
                            dbRef,
                            this.callback,
                            this.foreignKeys);
                } else {
                    this.openHelper = new OpenHelper(
                            this.context,
                            this.name,
                            dbRef,
                            this.callback,
                            this.foreignKeys);
                }

                // Applies any setWriteAheadLoggingEnabled call made before the helper existed.
                this.openHelper.setWriteAheadLoggingEnabled(this.writeAheadLogging);
            }

            helper = this.openHelper;
        }

        return helper;
    }

    @Override
    public SqliteDatabase getWritableDatabase() {
        // Always requests the writable form of the database.
        return getOpenHelper().getDatabase(true);
    }

    @Override
    public void close() {
        // Calling close before any database was requested still builds the helper first, then
        // closes it.
        this.getOpenHelper().close();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        synchronized (this.lock) {
            if (this.openHelper != null) {
                this.openHelper.setWriteAheadLoggingEnabled(enabled);
            }

            // The flag is stored even when it is forwarded, so the remembered value matches the
            // helper's state.
            this.writeAheadLogging = enabled;
        }
    }
}
