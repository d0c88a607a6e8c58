package app.loan.dao;

import com.lorlabex.amortiza.data.LoanDao_Impl;

import e1.l0_2;

import sqlite.g_2;

import java.util.concurrent.Callable;

public class LoanDeleteCallable implements Callable {

    public final LoanDao_Impl loanDao;

    public final long loanId;

    @Override
    public Object call() {
        // Only position 1 is bound, so the statement's SQL must take the loan id as its single
        // parameter.
        g_2 sqliteStatement = this.loanDao.updateAdapter.a();
        sqliteStatement.j(1, this.loanId);
        this.loanDao.database.beginTransaction();
        try {
            Integer num = sqliteStatement.m();
            this.loanDao.database.setTransactionSuccessful();
            return num;
        } finally {
            // The transaction always ends first, on success and on failure, before the statement
            // check.
            this.loanDao.database.endTransaction();
            l0_2 updateAdapter = this.loanDao.updateAdapter;
            if (sqliteStatement == updateAdapter.c) {
                updateAdapter.a.set(false);
            }
        }
    }



    public LoanDeleteCallable(LoanDao_Impl loanDao, long loanId) {
        this.loanDao = loanDao;
        this.loanId = loanId;

    }

}
