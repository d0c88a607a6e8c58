/*
 * Drives a database open through the framework open helper. getDatabase clears migrated and opens
 * the database. The framework then calls onConfigure, then onCreate, onUpgrade or onDowngrade if
 * needed, then onOpen, and each hook hands the callback the same wrapper kept in dbRef. If a
 * create or migration ran, onOpen skips the callback, and getDatabase closes the database and
 * opens it again so that the callback's onOpen sees the new connection. The same dbRef slot is
 * given to CorruptionHandler, and close() empties it.
 */
package app.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import database.DatabaseFileDeleter;
import sqlite.SqliteDatabase;

/**
 * The framework open helper behind FrameworkOpenHelper: it hands each step of opening to the
 * callback with the wrapped database, and reopens after a create or migration so onOpen sees a
 * fresh connection. A callback's failure comes out as SQLiteWrappedException with its step
 * (0 configure, 1 create, 2 upgrade, 3 downgrade, 4 open).
 */
public class OpenHelper extends SQLiteOpenHelper {
    /**
     * A one-slot array, so this helper and CorruptionHandler read and replace the same current
     * wrapper.
     */
    public final FrameworkSQLiteDatabase[] dbRef;
    public final DatabaseFileDeleter callback;
    public final boolean allowDataLoss;
    public boolean migrated;

    public OpenHelper(Context context, String name, FrameworkSQLiteDatabase[] dbRef, DatabaseFileDeleter callback, boolean allowDataLoss) {
        // The schema version comes from the callback, and there is no cursor factory.
        super(context, name, null, callback.version, new CorruptionHandler(callback, dbRef));
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLoss = allowDataLoss;
    }

    /** The wrapper of db, reused while it wraps that same database. */
    public static FrameworkSQLiteDatabase getWrappedDatabase(FrameworkSQLiteDatabase[] dbRef, SQLiteDatabase db) {
        FrameworkSQLiteDatabase wrapped = dbRef[0];
        // A new wrapper is made when the slot is empty or holds a different SQLiteDatabase object,
        // for example after close and reopen; otherwise the existing one is reused.
        if (wrapped == null || wrapped.db != db) {
            wrapped = new FrameworkSQLiteDatabase(db);
            dbRef[0] = wrapped;
        }
        return wrapped;
    }

    public SqliteDatabase getDatabase(boolean writable) {
        // Reset before each open, so the flag reflects only the hooks run by this open.
        this.migrated = false;
        SQLiteDatabase db = writable ? getWritableDatabase() : getReadableDatabase();
        if (this.migrated) {
            // The second open finds the stored version current, so no create or migration hook
            // runs, migrated stays false, and the recursion stops after one retry.
            close();
            return getDatabase(writable);
        }
        return getWrappedDatabase(this.dbRef, db);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        try {
            this.callback.onConfigure(getWrappedDatabase(this.dbRef, db));
        } catch (RuntimeException e) {
            // The step number tells callers which hook failed; only runtime exceptions are
            // wrapped.
            throw new SQLiteWrappedException(0, e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            this.callback.onCreate(getWrappedDatabase(this.dbRef, db));
        } catch (RuntimeException e) {
            throw new SQLiteWrappedException(1, e);
        }
        // Set only after the callback succeeds; a failure throws before the flag changes.
        this.migrated = true;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            this.callback.onUpgrade(getWrappedDatabase(this.dbRef, db), oldVersion, newVersion);
        } catch (RuntimeException e) {
            throw new SQLiteWrappedException(2, e);
        }
        this.migrated = true;
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            this.callback.onDowngrade(getWrappedDatabase(this.dbRef, db), oldVersion, newVersion);
        } catch (RuntimeException e) {
            throw new SQLiteWrappedException(3, e);
        }
        this.migrated = true;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        if (this.migrated) {
            // After a migration the callback's onOpen is left for the reopened connection, so it
            // runs once per getDatabase.
            return;
        }
        try {
            this.callback.onOpen(getWrappedDatabase(this.dbRef, db));
        } catch (RuntimeException e) {
            throw new SQLiteWrappedException(4, e);
        }
    }

    @Override
    public void close() {
        super.close();
        // Cleared after the framework closes, so the next open wraps the new connection instead of
        // reusing a stale wrapper.
        this.dbRef[0] = null;
    }
}
