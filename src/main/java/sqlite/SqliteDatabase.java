/*
 * Database access covering transactions, plain and argument-bound SQL, and compiled statements. It
 * also runs cursor queries from a query object, optionally cancellable, or from a raw string, and
 * reports path, open and write-ahead-logging state.
 */
package sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

public interface SqliteDatabase extends Closeable {
    void beginTransaction();

    void endTransaction();

    boolean inTransaction();

    List getAttachedDatabases();

    boolean isOpen();

    void execSQL(String query);

    void setTransactionSuccessful();

    void execSQLWithArgs(String query, Object[] bindArgs);

    SqliteStatement compileStatement(String sql);

    void beginTransactionNonExclusive();

    Cursor query(SqliteQuery query);

    Cursor query(SqliteQuery query, CancellationSignal cancellationSignal);

    Cursor query(String query);

    String getPath();

    boolean isWriteAheadLogging();
}
