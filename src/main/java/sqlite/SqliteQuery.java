/*
 * Supplies its SQL text and binds its own arguments onto a program.
 */
package sqlite;

public interface SqliteQuery {
    void bindTo(SqliteProgram sqliteProgram);

    String getSql();
}
