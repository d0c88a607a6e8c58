/*
 * Adapts the framework SQLiteProgram to the SqliteProgram interface by forwarding each bind and
 * close unchanged.
 */
package database;

import android.database.sqlite.SQLiteProgram;

import sqlite.SqliteProgram;

/**
 * Binds arguments onto a framework program.
 */
public class SqlProgram implements SqliteProgram {
    public final SQLiteProgram program;

    public SqlProgram(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindString(int index, String value) {
        // Indexes are 1-based as in SQLite, and the framework rejects a null string here, so nulls
        // go through bindNull.
        this.program.bindString(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        // The framework rejects a null array as well.
        this.program.bindBlob(index, value);
    }

    @Override
    public void bindNull(int index) {
        this.program.bindNull(index);
    }

    @Override
    public void bindDouble(int index, double value) {
        this.program.bindDouble(index, value);
    }

    @Override
    public void close() {
        // Closing releases the wrapped program, after which it can't be bound again.
        this.program.close();
    }
}
