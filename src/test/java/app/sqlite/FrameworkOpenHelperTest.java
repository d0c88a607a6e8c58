/*
 * Opens SQLite databases through FrameworkOpenHelper with a callback that records each lifecycle
 * step. The tests check the order of those steps, writes and bound queries, recovery from a
 * corrupt file and how a failing callback is reported. Each test builds its own helper over a
 * separate database file, and the steps list is shared with the callback that callback() builds.
 */
package app.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import database.DatabaseFileDeleter;
import sqlite.SqliteDatabase;
import sqlite.SqliteProgram;
import sqlite.SqliteQuery;
import sqlite.SqliteStatement;

@RunWith(RobolectricTestRunner.class)
public class FrameworkOpenHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> steps = new ArrayList<>();

    /**
     * Builds a version 1 callback. When createFailure is not null, onCreate throws it after
     * recording the step and before any table exists.
     */
    private DatabaseFileDeleter callback(RuntimeException createFailure) {
        return new DatabaseFileDeleter(1) {
            @Override
            public void onConfigure(SqliteDatabase db) {
                steps.add("configure");
            }

            @Override
            public void onCreate(SqliteDatabase db) {
                steps.add("create");
                if (createFailure != null) {
                    throw createFailure;
                }
                db.execSQL("CREATE TABLE loan (id INTEGER PRIMARY KEY, name TEXT, amount REAL)");
            }

            @Override
            public void onUpgrade(SqliteDatabase db, int oldVersion, int newVersion) {
                steps.add("upgrade");
            }

            @Override
            public void onOpen(SqliteDatabase db) {
                steps.add("open");
            }
        };
    }

    @Test
    public void opensWritesAndQueriesWithBoundArguments() {
        FrameworkOpenHelper helper = new FrameworkOpenHelper(context, "loans.db", callback(null), false, false);
        // Write-ahead logging is switched on before the first getWritableDatabase call, and the
        // opened database then reports it as on.
        helper.setWriteAheadLoggingEnabled(true);
        SqliteDatabase db = helper.getWritableDatabase();
        // After creating, the helper reopens so that onOpen sees a fresh connection.
        assertEquals(Arrays.asList("configure", "create", "configure", "open"), steps);
        assertTrue(db.isWriteAheadLogging());

        SqliteStatement insert = db.compileStatement("INSERT INTO loan (name, amount) VALUES (?, ?)");
        insert.bindString(1, "car");
        insert.bindDouble(2, 1500.5);
        // The table starts empty, so the first row gets rowid 1 from the INTEGER PRIMARY KEY
        // column.
        assertEquals(1, insert.executeInsert());
        db.execSQLWithArgs("INSERT INTO loan (name, amount) VALUES (?, ?)", new Object[] {"house", 90000});

        // The query object binds 2000 to the single placeholder. Of car at 1500.5 and house at
        // 90000, only house is greater.
        Cursor cursor = db.query(new SqliteQuery() {
            @Override
            public void bindTo(SqliteProgram program) {
                program.bindLong(1, 2000);
            }

            @Override
            public String getSql() {
                return "SELECT name FROM loan WHERE amount > ?";
            }
        });
        assertTrue(cursor.moveToFirst());
        assertEquals("house", cursor.getString(0));
        assertEquals(1, cursor.getCount());
        Cursor count = db.query("SELECT COUNT(*) FROM loan");
        count.moveToFirst();
        assertEquals(2, count.getInt(0));
        helper.close();
    }

    @Test
    public void aCorruptFileIsDeletedAndTheDatabaseCreatedAnew() throws IOException {
        File file = context.getDatabasePath("corrupt.db");
        file.getParentFile().mkdirs();
        // Writes 4096 zero bytes followed by plain text, which is not a SQLite file header, so
        // opening the file fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[4096]);
            out.write("not a database".getBytes());
        }
        FrameworkOpenHelper helper = new FrameworkOpenHelper(context, "corrupt.db", callback(null), false, false);
        SqliteDatabase db = helper.getWritableDatabase();
        // Exactly one entry under the SupportSQLite log tag shows the failure was reported once.
        // The file is then replaced by a new database that onCreate fills, so the insert below
        // succeeds.
        assertEquals(1, ShadowLog.getLogsForTag("SupportSQLite").size());
        assertTrue(steps.contains("create"));
        db.execSQL("INSERT INTO loan (name, amount) VALUES ('car', 1)");
        helper.close();
    }

    @Test
    public void aFailingCallbackIsReportedWithItsStep() {
        IllegalStateException failure = new IllegalStateException("no schema");
        FrameworkOpenHelper helper = new FrameworkOpenHelper(context, "failing.db", callback(failure), false, false);
        // The exception from onCreate comes back wrapped, keeping the original as its cause and
        // carrying error code 1.
        SQLiteWrappedException e = assertThrows(SQLiteWrappedException.class, helper::getWritableDatabase);
        assertEquals(1, e.errorCode);
        assertEquals(failure, e.getCause());
    }
}
