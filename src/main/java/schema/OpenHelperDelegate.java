/*
 * Room's open helper calls these hooks around opening the database file. On a fresh file it runs
 * createAllTables and then onCreate. On a destructive migration it runs dropAllTables, and
 * migrations are wrapped by onPreMigrate and onPostMigrate. onValidateSchema checks the loans
 * table against the expected column set, and onOpen runs last, handing the connection to the
 * database object and then to every registered callback.
 */
package schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lorlabex.amortiza.data.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The schema of AppDatabase at the given version: creates, drops, opens and validates the loans table and Room's
 * master table.
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    public OpenHelperDelegate(AppDatabase_Impl database, int version, int value) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // The loans columns must stay in step with LoanInsertionAdapter's INSERT and with the list
        // in onValidateSchema. AUTOINCREMENT keeps ids of deleted rows from being handed out
        // again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `loans` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `active` INTEGER NOT NULL, `amount` REAL NOT NULL, `amount_remaining` REAL NOT NULL, `interest_rate` REAL NOT NULL, `interest_rate_extra` REAL NOT NULL, `duration` INTEGER NOT NULL, `duration_type` INTEGER NOT NULL, `currency_code` TEXT NOT NULL, `next_Payment_data` INTEGER NOT NULL, `monthly_expenses` REAL NOT NULL, `monthly_insurance` REAL NOT NULL, `additional_payment` REAL NOT NULL, `additional_payment_type` INTEGER NOT NULL, `additional_payment_fee_rate_percentage` REAL NOT NULL, `additional_payment_leftovers` INTEGER NOT NULL, `extra_payments` TEXT NOT NULL, `insurance_extra_percentage` REAL NOT NULL, `additional_insurance_extra_percentage` REAL NOT NULL)");
        // Room keeps the schema identity in this table. INSERT OR REPLACE leaves a single row,
        // which Room compares on open with the identity it expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd87edf51de758071b2ffe80218e1d1a8')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `loans`");
        // The callback list may be null when none were registered, so it is checked before the
        // loop. Each callback is told that the data was wiped.
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The database object takes the opened connection before any callback's onOpen runs.
        database.opened(db);
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Any full-text-search sync triggers are dropped before migration steps change tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        String[][] columns = {
                {"id", "INTEGER"}, {"name", "TEXT"}, {"active", "INTEGER"}, {"amount", "REAL"},
                {"amount_remaining", "REAL"}, {"interest_rate", "REAL"}, {"interest_rate_extra", "REAL"},
                {"duration", "INTEGER"}, {"duration_type", "INTEGER"}, {"currency_code", "TEXT"},
                {"next_Payment_data", "INTEGER"}, {"monthly_expenses", "REAL"}, {"monthly_insurance", "REAL"},
                {"additional_payment", "REAL"}, {"additional_payment_type", "INTEGER"},
                {"additional_payment_fee_rate_percentage", "REAL"}, {"additional_payment_leftovers", "INTEGER"},
                {"extra_payments", "TEXT"}, {"insurance_extra_percentage", "REAL"},
                {"additional_insurance_extra_percentage", "REAL"}};
        HashMap<String, TableInfo.Column> expectedColumns = new HashMap<>();
        for (String[] column : columns) {
            // Only id gets primary-key position 1, and every other column gets 0, meaning none.
            int primaryKeyPosition = column[0].equals("id") ? 1 : 0;
            // Every column is expected NOT NULL with no default value. Room compares column types
            // by affinity, so INTEGER, TEXT and REAL must match.
            expectedColumns.put(column[0], new TableInfo.Column(column[0], column[1], true, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY));
        }
        // Both the foreign-key and index sets are empty, so any foreign key or index added to the
        // table makes the comparison fail.
        TableInfo expected = new TableInfo("loans", expectedColumns, new HashSet<>(), new HashSet<>());
        TableInfo existing = TableInfo.read(db, "loans");
        // TableInfo.read describes the table actually on disk. A mismatch returns false with both
        // descriptions, and Room then refuses to open the database with an IllegalStateException.
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, "loans(com.lorlabex.amortiza.data.Loan).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
