/*
 * Binds string, long, blob, double or null values to indexed parameters of a compiled program.
 */
package sqlite;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {
    void bindString(int index, String value);

    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);

    void bindDouble(int index, double value);
}
