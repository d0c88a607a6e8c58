/*
 * Wraps a fixed SQL string as a SqliteQuery; bindTo binds nothing, so no placeholder in the SQL
 * ever gets a value.
 */
package app.sqlite;

import sqlite.SqliteProgram;
import sqlite.SqliteQuery;

/**
 * A query of plain SQL without arguments.
 */
public class SimpleSQLiteQuery implements SqliteQuery {
    public final String sql;

    public SimpleSQLiteQuery(String sql) {
        this.sql = sql;
    }

    @Override
    public String getSql() {
        return this.sql;
    }

    @Override
    public void bindTo(SqliteProgram program) {
    }
}
