/*
 * Holds one process-wide Room database named loans-db. Companion.getDatabase builds it lazily,
 * using double-checked locking on the volatile instance field. The builder registers two
 * hand-written migrations, 1 to 2 and 2 to 3, and each adds one column to the loans table with a
 * default so existing rows stay valid. The abstract loanDao is how callers reach the table's
 * queries.
 */
package com.lorlabex.amortiza.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppDatabase extends RoomDatabase {
    public static volatile AppDatabase instance;
    public static final Companion Companion = new Companion(null);
    /**
     * Adds the extra interest rate column, and existing rows get 0.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            m4.b_2.o(database, "database");
            database.execSQL("ALTER TABLE loans ADD COLUMN interest_rate_extra FLOAT NOT NULL DEFAULT '0'");
        }
    };
    /**
     * Adds the active flag, and existing rows get 1.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            m4.b_2.o(database, "database");
            database.execSQL("ALTER TABLE loans ADD COLUMN active INTEGER NOT NULL DEFAULT '1'");
        }
    };

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final AppDatabase getDatabase(Context context) {
            m4.b_2.o(context, "context");
            // Fast path: once the database is built, it is returned without taking the lock.
            AppDatabase appDatabase = AppDatabase.instance;
            if (appDatabase != null) {
                return appDatabase;
            }
            AppDatabase newDatabase;
            synchronized (this) {
                // Another thread may have built it while this one waited for the lock.
                if (AppDatabase.instance != null) {
                    return AppDatabase.instance;
                }
                // Uses the application context, so the long-lived database does not hold on to a
                // shorter-lived context such as an Activity passed in by the caller.
                RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "loans-db");
                builder.addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3);
                newDatabase = builder.build();
                Companion companion = AppDatabase.Companion;
                // Publishing to the volatile field only after build() completes means readers on
                // the lock-free path above see a fully built database.
                AppDatabase.instance = newDatabase;
            }
            return newDatabase;
        }
    }

    public abstract LoanDao loanDao();
}
