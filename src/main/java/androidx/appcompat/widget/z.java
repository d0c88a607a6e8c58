package androidx.appcompat.widget;

import sqlite.SqliteProgram;
import sqlite.SqliteQuery;

/**
 * R8-merged: a query of plain SQL without arguments; in the schedule's header and the chart, a small view binding.
 */
public class z implements SqliteQuery {
    public final String sql;

    public z(String sql) {
        this.sql = sql;
    }

    @Override
    public String getSql() {
        return this.sql;
    }

    @Override
    public void bindTo(SqliteProgram program) {
    }

    /** A small view binding: its root and its one view; the kind tells the layouts apart. */
    public Object n;
    public Object o;
    public int kind;

    public z(Object n, Object o, int kind) {
        this.sql = null;
        this.n = n;
        this.o = o;
        this.kind = kind;
    }
}
