/*
 * A base for open helpers: it fixes the target version, gives no-op configure and open steps,
 * requires create and upgrade steps, and refuses downgrades by default. Separately, deleteFile
 * removes an on-disk database together with its companion files.
 */
package database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;

import sqlite.SqliteDatabase;

/**
 * What an open helper does at each step of opening a database of the given version, and how it
 * deletes a database file.
 */
public abstract class DatabaseFileDeleter {
    public final int version;

    public DatabaseFileDeleter(int version) {
        this.version = version;
    }

    /** Deletes the file and its journal files; in-memory and unnamed databases have none. */
    public void deleteFile(String path) {
        // Null, blank and ":memory:" paths return without touching the disk, and ":MEMORY:" does
        // too because the check ignores case.
        if (path == null || path.trim().isEmpty() || path.equalsIgnoreCase(":memory:")) {
            return;
        }
        // The framework deletes the database file along with its -journal, -shm and -wal files.
        SQLiteDatabase.deleteDatabase(new File(path));
    }

    public void onConfigure(SqliteDatabase db) {
    }

    public abstract void onCreate(SqliteDatabase db);

    public abstract void onUpgrade(SqliteDatabase db, int oldVersion, int newVersion);

    public void onDowngrade(SqliteDatabase db, int oldVersion, int newVersion) {
        // By default any downgrade fails: going from 3 to 2 throws with both numbers in the
        // message unless a subclass overrides this.
        throw new SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }

    public void onOpen(SqliteDatabase db) {
    }
}
