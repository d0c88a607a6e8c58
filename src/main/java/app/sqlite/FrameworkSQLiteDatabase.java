/*
 * Adapts the framework SQLiteDatabase to the SqliteDatabase interface, with most methods
 * forwarding one to one. Compiled statements are wrapped in FrameworkStatement. Queries go through
 * rawQueryWithFactory with a CallbackCursorFactory, so each SqliteQuery binds its own arguments
 * onto the compiled query; this is why the framework receives only the empty NO_ARGS array. Plain
 * SQL strings are wrapped in SimpleSQLiteQuery first. Transactions follow the framework order:
 * begin, then setTransactionSuccessful, then endTransaction.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import java.util.List;
import sqlite.SqliteDatabase;
import sqlite.SqliteQuery;
import sqlite.SqliteStatement;

/**
 * Delegates all calls to an implementation of {@link SQLiteDatabase}.
 */
public class FrameworkSQLiteDatabase implements SqliteDatabase {
    /**
     * An empty argument array shared by every query, so the framework binds no string arguments of
     * its own over those set by the query object.
     */
    public static final String[] NO_ARGS = new String[0];
    public final SQLiteDatabase db;

    /**
     * Creates a wrapper around {@link SQLiteDatabase}.
     *
     * @param delegate The delegate to receive all calls.
     */
    public FrameworkSQLiteDatabase(SQLiteDatabase delegate) {
        db = delegate;
    }

    @Override
    public void beginTransaction() {
        this.db.beginTransaction();
    }

    @Override
    public void endTransaction() {
        this.db.endTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        this.db.setTransactionSuccessful();
    }

    @Override
    public SqliteStatement compileStatement(String sql) {
        // Each call compiles a new framework statement and wraps it; the caller owns the result.
        return new FrameworkStatement(db.compileStatement(sql));
    }

    @Override
    public void beginTransactionNonExclusive() {
        this.db.beginTransactionNonExclusive();
    }

    @Override
    public String getPath() {
        return db.getPath();
    }

    @Override
    public boolean isWriteAheadLogging() {
        // Reports whether WAL is enabled on the framework connection.
        return db.isWriteAheadLoggingEnabled();
    }

    @Override
    public boolean isOpen() {
        return db.isOpen();
    }

    @Override
    public boolean inTransaction() {
        return db.inTransaction();
    }

    @Override
    public List getAttachedDatabases() {
        // Returns the framework's list of name/path pairs, including the main database;
        // CorruptionHandler deletes the path in each pair's second field.
        return db.getAttachedDbs();
    }

    @Override
    public void close() {
        db.close();
    }

    @Override
    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    @Override
    public void execSQLWithArgs(String sql, Object[] bindArgs) {
        db.execSQL(sql, bindArgs);
    }

    @Override
    public Cursor query(String query) {
        // Routes to the single-argument query, which passes no cancellation signal.
        return query(new SimpleSQLiteQuery(query));
    }

    @Override
    public Cursor query(final SqliteQuery query, CancellationSignal cancellationSignal) {
        // Kind 1 marks the cancellable variant; the signal lets a caller abort the query while it
        // runs, and editTable is null because these cursors are not tied to a table.
        return db.rawQueryWithFactory(new CallbackCursorFactory(this, query, 1),
                query.getSql(),
                NO_ARGS,
                null,
                cancellationSignal);
    }

    @Override
    public Cursor query(final SqliteQuery query) {
        // Kind 0 marks the non-cancellable variant; binding behaves the same as in the cancellable
        // form.
        return db.rawQueryWithFactory(new CallbackCursorFactory(this, query, 0), query.getSql(), NO_ARGS,
                null);
    }
}
