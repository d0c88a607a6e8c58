/*
 * Implements LoanDao on Room. Each write runs through CoroutinesRoom.execute inside a transaction,
 * using a callable that is handed this instance and therefore reaches the database, the adapters
 * and the converter fields. Each read becomes LiveData created by the database's invalidation
 * tracker for the loans table, so observers get fresh results after any write to it. The
 * converters are created once per DAO and kept in public fields.
 */
package com.lorlabex.amortiza.data;

import androidx.lifecycle.LiveData;

import app.loan.dao.LoanDeleteCallable;
import app.loan.dao.LoanQueryCallable;
import app.loan.dao.LoanUpdateAdapter;
import app.loan.dao.LoanWriteCallable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;

import persistence.LoanInsertionAdapter;

import androidx.room.CoroutinesRoom;

public final class LoanDao_Impl implements LoanDao {
    public final RoomDatabase database;
    public final LoanInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement updateAdapter;
    public final LoanUpdateAdapter deletionAdapter;
    public final AdditionalPaymentTypeConverter additionalPaymentTypeConverter = new AdditionalPaymentTypeConverter();
    public final DataConverter dataConverter = new DataConverter();
    public final DurationTypeConverter durationTypeConverter = new DurationTypeConverter();
    public final ExtraPaymentsConverter extraPaymentsConverter = new ExtraPaymentsConverter();

    public LoanDao_Impl(RoomDatabase database) {
        this.database = database;
        // One LoanUpdateAdapter class fills both the deletion and the update fields, told apart
        // only by the last constructor argument.
        this.insertionAdapter = new LoanInsertionAdapter(this, database, 7);
        this.deletionAdapter = new LoanUpdateAdapter(this, database, 0);
        this.updateAdapter = new LoanUpdateAdapter(this, database, 1);
    }

    /**
     * Empty, so AppDatabase_Impl registers no type converters for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.lorlabex.amortiza.data.LoanDao
    public Object delete(long id, Continuation continuation) {
        // true makes Room run the delete callable inside a transaction, and the result is
        // delivered through the continuation.
        return CoroutinesRoom.execute(this.database, true, new LoanDeleteCallable(this, id), continuation);
    }

    @Override // com.lorlabex.amortiza.data.LoanDao
    public LiveData getLoan(long id) {
        // One bind argument. SQLite placeholders are 1-based, so the id binds at index 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM loans WHERE id = ?", 1);
        query.bindLong(1, id);
        // The LiveData reruns the query whenever the loans table is invalidated, and false means
        // the query itself is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"loans"}, false, new LoanQueryCallable(this, query, 1));
    }

    @Override // com.lorlabex.amortiza.data.LoanDao
    public LiveData getLoans() {
        // Active loans come first because active DESC puts 1 before 0, then names sort
        // case-insensitively. For example, an active "bank" is listed before an inactive "Auto".
        return this.database.getInvalidationTracker().createLiveData(new String[]{"loans"}, false, new LoanQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM loans ORDER BY active DESC, lower(name)", 0), 0));
    }

    @Override // com.lorlabex.amortiza.data.LoanDao
    public Object insert(Loan loan, Continuation continuation) {
        // Insert and update share one callable class, told apart by the last argument, 0 here and
        // 1 in update.
        return CoroutinesRoom.execute(this.database, true, new LoanWriteCallable(this, loan, 0), continuation);
    }

    @Override // com.lorlabex.amortiza.data.LoanDao
    public Object update(Loan loan, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new LoanWriteCallable(this, loan, 1), continuation);
    }
}
