/*
 * Responds to SQLite reporting a corrupt database by deleting its files. It first maps the raw
 * framework database to its wrapper through OpenHelper.getWrappedDatabase and the shared one-slot
 * array, then logs the path. For an open database it reads the attached-database list, closes the
 * connection, and asks DatabaseFileDeleter to remove each listed path. If the list could not be
 * read, only the main path is removed. A database that is already closed just has its main path
 * deleted.
 */
package app.sqlite;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import database.DatabaseFileDeleter;

import java.util.List;
import java.util.Objects;

public class CorruptionHandler implements DatabaseErrorHandler {
    public final DatabaseFileDeleter callback;
    /**
     * One-slot holder shared with OpenHelper, so the raw SQLiteDatabase given to onCorruption can
     * be mapped back to its wrapper.
     */
    public final FrameworkSQLiteDatabase[] dbRef;

    public CorruptionHandler(DatabaseFileDeleter refHolder, FrameworkSQLiteDatabase[] dbRef) {
        this.callback = refHolder;
        this.dbRef = dbRef;
    }

    @Override
    public void onCorruption(SQLiteDatabase dbObj) {
        DatabaseFileDeleter deleter = this.callback;
        FrameworkSQLiteDatabase dbRef = OpenHelper.getWrappedDatabase(this.dbRef, dbObj);
        Objects.requireNonNull(deleter);
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + dbRef.getPath());
        if (dbRef.isOpen()) {
            List<Pair> attachedDbs = null;
            try {
                try {
                    // A failure to read the list is swallowed, leaving attachedDbs null so the
                    // finally block falls back to the main path.
                    attachedDbs = dbRef.getAttachedDatabases();
                } catch (SQLiteException unused) {
                }
                // Closing sits inside the try, so the files are still deleted in the finally block
                // even if close throws.
                dbRef.close();
            } finally {
                // Delete the attached database files if known, else the main one
                if (attachedDbs != null) {
                    // The framework's attached list includes the main database, so this loop
                    // removes the main file as well as every attached one.
                    for (Pair pair : attachedDbs) {
                        deleter.deleteFile((String) pair.second);
                    }
                } else {
                    deleter.deleteFile(dbRef.getPath());
                }
            }
            return;
        }
        deleter.deleteFile(dbRef.getPath());
    }
}
