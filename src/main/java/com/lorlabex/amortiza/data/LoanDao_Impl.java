package com.lorlabex.amortiza.data;

import androidx.lifecycle.f0_2;

import app.loan.dao.LoanDeleteCallable;
import app.loan.dao.LoanQueryCallable;
import app.loan.dao.LoanUpdateAdapter;
import app.loan.dao.LoanWriteCallable;

import e1.d0_2;
import e1.h0_2;
import e1.i_2;
import e1.l0_2;

import g6.e_2;

import java.util.Collections;
import java.util.List;

import persistence.LoanInsertionAdapter;

import u6.v_2;

public final class LoanDao_Impl implements LoanDao {
    public final d0_2 __db;
    public final i_2 __insertionAdapterOfLoan;
    public final l0_2 __loanUpdateAdapterOfLoan;
    public final LoanUpdateAdapter __updateAdapterOfLoan;
    public final AdditionalPaymentTypeConverter additionalPaymentTypeConverter = new AdditionalPaymentTypeConverter();
    public final DataConverter dataConverter = new DataConverter();
    public final DurationTypeConverter durationTypeConverter = new DurationTypeConverter();
    public final ExtraPaymentsConverter extraPaymentsConverter = new ExtraPaymentsConverter();

    public LoanDao_Impl(d0_2 database) {
        this.__db = database;
        this.__insertionAdapterOfLoan = new LoanInsertionAdapter(this, database, 7);
        this.__updateAdapterOfLoan = new LoanUpdateAdapter(this, database, 0);
        // Both update adapters are built from the same database and differ only in the last
        // argument.
        this.__loanUpdateAdapterOfLoan = new LoanUpdateAdapter(this, database, 1);
    }

    /**
     * No type converters are declared as required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.lorlabex.amortiza.data.LoanDao
    public Object delete(long id, e_2 continuation) {
        return v_2.o(this.__db, true, new LoanDeleteCallable(this, id), continuation);
    }

    @Override // com.lorlabex.amortiza.data.LoanDao
    public f0_2 getLoan(long id) {
        // The second argument matches the single placeholder, which is bound to id on the next
        // line.
        h0_2 query = h0_2.a("SELECT * FROM loans WHERE id = ?", 1);
        query.j(1, id);
        // Registered against the loans table, so the result follows changes to that table.
        return this.__db.getInvalidationTracker().b(new String[]{"loans"}, false, new LoanQueryCallable(this, query, 1));
    }

    @Override // com.lorlabex.amortiza.data.LoanDao
    public f0_2 getLoans() {
        // Active loans come first, because 1 sorts before 0 under DESC. Within each group loans
        // are sorted by name, ignoring case.
        return this.__db.getInvalidationTracker().b(new String[]{"loans"}, false, new LoanQueryCallable(this, h0_2.a("SELECT * FROM loans ORDER BY active DESC, lower(name)", 0), 0));
    }

    @Override // com.lorlabex.amortiza.data.LoanDao
    public Object insert(Loan loan, e_2 continuation) {
        // Insert and update share LoanWriteCallable, and its last argument selects the operation.
        return v_2.o(this.__db, true, new LoanWriteCallable(this, loan, 0), continuation);
    }

    @Override // com.lorlabex.amortiza.data.LoanDao
    public Object update(Loan loan, e_2 continuation) {
        return v_2.o(this.__db, true, new LoanWriteCallable(this, loan, 1), continuation);
    }
}
