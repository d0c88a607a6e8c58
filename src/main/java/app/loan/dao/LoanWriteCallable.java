package app.loan.dao;

import com.lorlabex.amortiza.data.Loan;
import com.lorlabex.amortiza.data.LoanDao_Impl;

import e1.i_2;

import sqlite.g_2;

import java.util.concurrent.Callable;

/**
 * kind 0 inserts through the insertion adapter, and any other value uses the deletion adapter.
 * Each write runs inside its own transaction.
 */
public class LoanWriteCallable implements Callable {

    public final int kind;
    public final LoanDao_Impl loanDao;
    public final Loan loan;

    public LoanWriteCallable(LoanDao_Impl loanDao, Loan loan, int value) {
        this.kind = value;
        this.loanDao = loanDao;
        this.loan = loan;

    }


    @Override
    public Object call() {
        switch (this.kind) {
            case 0:

                this.loanDao.database.beginTransaction();
                try {
                    i_2 insertionAdapter = this.loanDao.insertionAdapter;
                    Loan entity = this.loan;
                    g_2 statement = insertionAdapter.a();
                    long l;
                    try {
                        insertionAdapter.d(statement, entity);
                        l = statement.w();
                    } catch (Throwable e) {
                        insertionAdapter.c(statement);
                        throw e;
                    }
                    if (statement == insertionAdapter.c) {
                        insertionAdapter.a.set(false);
                    }
                    // Must come after the statement runs. Any exception before this point leaves
                    // the transaction unmarked.
                    this.loanDao.database.setTransactionSuccessful();
                    // The long from w() is returned boxed as a Long.
                    return l;
                } finally {
                    this.loanDao.database.endTransaction();
                }
            default:
                this.loanDao.database.beginTransaction();
                try {
                    LoanUpdateAdapter deletionAdapter = this.loanDao.deletionAdapter;
                    Loan entity = this.loan;
                    g_2 statement = deletionAdapter.a();
                    int count;
                    try {
                        deletionAdapter.d(statement, entity);
                        count = statement.m();
                    } catch (Throwable e) {
                        deletionAdapter.c(statement);
                        throw e;
                    }
                    if (statement == deletionAdapter.c) {
                        deletionAdapter.a.set(false);
                    }
                    int i = count + 0;
                    this.loanDao.database.setTransactionSuccessful();
                    // The count from m() is returned boxed as an Integer.
                    return i;
                } finally {
                    this.loanDao.database.endTransaction();
                }

        }
    }
}
