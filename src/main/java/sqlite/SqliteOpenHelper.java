/*
 * Names a database, toggles write-ahead logging and hands out a writable SqliteDatabase.
 */
package sqlite;

import java.io.Closeable;

public interface SqliteOpenHelper extends Closeable {
    @Override
    void close();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    SqliteDatabase getWritableDatabase();
}
