/*
 * Lets a query object bind its own arguments when the framework compiles it. Passed to
 * rawQueryWithFactory, newCursor wraps the compiled SQLiteQuery in SqlProgram, hands it to the
 * stored SqliteQuery's bindTo, then returns an ordinary SQLiteCursor. Every kind value takes the
 * same binding path.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import database.SqlProgram;
import sqlite.SqliteQuery;

public class CallbackCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int kind;
    public final SqliteQuery callback;

    public CallbackCursorFactory(FrameworkSQLiteDatabase db, SqliteQuery query, int kind) {
        this.kind = kind;
        this.callback = query;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
                            String editTable, SQLiteQuery query) {
        switch (this.kind) {
            case 0:
                this.callback.bindTo(new SqlProgram(query));
                break;
            case 1:
            default:
                this.callback.bindTo(new SqlProgram(query));
                break;
        }
        // Binding happens before the cursor is built, so the arguments are in place before any row
        // is read.
        return new SQLiteCursor(masterQuery, editTable, query);
    }
}
