package com.lorlabex.amortiza.data;

import android.content.Context;

import e1.g0_2;
import e1.g_2;
import e1.r_2;

import sqlite.a_2;
import sqlite.b_2;
import sqlite.d;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import schema.OpenHelperDelegate;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Created on first use in loanDao(). Volatile for the unlocked first check there.
     */
    public volatile LoanDao _loanDao;

    @Override // e1.d0_2
    public d createOpenHelper(g_2 configuration) {
        g0_2 openHelperCallback = new g0_2(configuration, new OpenHelperDelegate(this, 3, 1), "d87edf51de758071b2ffe80218e1d1a8", "acbc8e3a5c4ca240424dac94973c6f54");
        Context context = configuration.b;
        String databaseName = configuration.c;
        if (context != null) {
            return configuration.a.f(new b_2(context, databaseName, openHelperCallback, false, false));
        }
        // Reached only when the configuration has no context.
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // e1.d0_2
    public r_2 createInvalidationTracker() {
        // Only the loans table is tracked for change notifications.
        return new r_2(this, new HashMap(0), new HashMap(0), "loans");
    }

    /**
     * Deletes every loan in one transaction, then compacts the database file.
     */
    @Override // e1.d0_2
    public void clearAllTables() {
        super.assertNotMainThread();
        a_2 writableDatabase = super.getOpenHelper().v();
        try {
            super.beginTransaction();
            writableDatabase.h("DELETE FROM `loans`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, even if the delete threw. The full checkpoint moves
            // write-ahead log pages into the main database file.
            writableDatabase.x("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.z()) {
                writableDatabase.h("VACUUM");
            }
        }
    }

    @Override // e1.d0_2
    public List<f1.b_2> getAutoMigrations(Map<Class<? extends f1.a_2>, f1.a_2> map) {
        return Arrays.asList(new f1.b_2[0]);
    }

    @Override // e1.d0_2
    public Set<Class<? extends f1.a_2>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // e1.d0_2
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // LoanDao_Impl declares no required converters, so this entry maps to an empty list.
        hashMap.put(LoanDao.class, LoanDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override // com.lorlabex.amortiza.data.AppDatabase
    public LoanDao loanDao() {
        LoanDao loanDao;
        if (this._loanDao != null) {
            return this._loanDao;
        }
        // The second null test stops two threads from each creating a DAO.
        synchronized (this) {
            if (this._loanDao == null) {
                this._loanDao = new LoanDao_Impl(this);
            }
            loanDao = this._loanDao;
        }
        return loanDao;
    }
}
