/*
 * Concrete Room database for the loans table, supplying the open helper, the invalidation tracker
 * and the DAO. createOpenHelper hands schema version 3 to OpenHelperDelegate, which calls back
 * into opened and callbacks when the file is opened. The invalidation tracker watches only the
 * loans table, and that is what lets the LiveData queries built in LoanDao_Impl rerun after
 * writes. loanDao creates at most one LoanDao_Impl per database instance and returns it on every
 * later call.
 */
package com.lorlabex.amortiza.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import schema.OpenHelperDelegate;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile LoanDao _loanDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate gets version 3, which matches the highest migration target registered in
        // AppDatabase. RoomOpenHelper checks the two hash strings against the identity stored in
        // the database file.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new OpenHelperDelegate(this, 3, 1), "d87edf51de758071b2ffe80218e1d1a8", "acbc8e3a5c4ca240424dac94973c6f54");
        Context context = configuration.context;
        String databaseName = configuration.name;
        // A null context ends in IllegalArgumentException instead of producing a helper.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, databaseName, openHelperCallback, false, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "loans");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, because the delete and the VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `loans`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally, so the transaction is closed even when the DELETE
            // throws, and in that case it rolls back because setTransactionSuccessful was not
            // reached.
            super.endTransaction();
            // Checkpoints the write-ahead log and then runs VACUUM to shrink the file. VACUUM is
            // skipped while a transaction is still open, since SQLite cannot vacuum inside one.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> map) {
        // No auto-migrations exist, so upgrades rely on the migrations added in AppDatabase.
        return Arrays.asList(new androidx.room.migration.Migration[0]);
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // LoanDao_Impl reports an empty list, so this entry requires no converters.
        hashMap.put(LoanDao.class, LoanDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override // com.lorlabex.amortiza.data.AppDatabase
    public LoanDao loanDao() {
        LoanDao loanDao;
        // Double-checked locking on the volatile _loanDao, so concurrent first callers share one
        // instance.
        if (this._loanDao != null) {
            return this._loanDao;
        }
        synchronized (this) {
            if (this._loanDao == null) {
                this._loanDao = new LoanDao_Impl(this);
            }
            loanDao = this._loanDao;
        }
        return loanDao;
    }

    /**
     * For OpenHelperDelegate, outside RoomDatabase's package: takes the opened database and starts the invalidation
     * tracker on it.
     */
    public void opened(SupportSQLiteDatabase database) {
        mDatabase = database;
        internalInitInvalidationTracker(database);
    }

    /**
     * For OpenHelperDelegate: the callbacks given to the builder.
     */
    public List<? extends Callback> callbacks() {
        return mCallbacks;
    }
}
