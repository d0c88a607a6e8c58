/*
 * A compiled program that runs either an update or delete, or an insert.
 */
package sqlite;

public interface SqliteStatement extends SqliteProgram {

    int executeUpdateDelete();

    long executeInsert();
}
