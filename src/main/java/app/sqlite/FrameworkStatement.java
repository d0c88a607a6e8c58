/*
 * Wraps a compiled framework SQLiteStatement: the SqlProgram superclass receives it for argument
 * binding, and the execute methods forward to it for the affected-row count and the inserted row
 * id.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import database.SqlProgram;
import sqlite.SqliteStatement;

public class FrameworkStatement extends SqlProgram implements SqliteStatement {
    public final SQLiteStatement statement;

    public FrameworkStatement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return this.statement.executeInsert();
    }

}
