/*
 * Runs the DAO's updateAdapter statement with the loan id bound at position 1 inside a
 * transaction, and returns the number of rows it changed as an Integer.
 */
package app.loan.dao;

import com.lorlabex.amortiza.data.LoanDao_Impl;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class LoanDeleteCallable implements Callable {

    public final LoanDao_Impl loanDao;

    public final long loanId;

    @Override
    public Object call() {
        SupportSQLiteStatement sqliteStatement = this.loanDao.updateAdapter.acquire();
        sqliteStatement.bindLong(1, this.loanId);
        this.loanDao.database.beginTransaction();
        try {
            Integer num = sqliteStatement.executeUpdateDelete();
            this.loanDao.database.setTransactionSuccessful();
            return num;
        } finally {
            // The transaction ends before the shared statement is released; if executeUpdateDelete
            // throws, setTransactionSuccessful is skipped and the transaction rolls back.
            this.loanDao.database.endTransaction();
            SharedSQLiteStatement updateAdapter = this.loanDao.updateAdapter;
            updateAdapter.release(sqliteStatement);
        }
    }



    public LoanDeleteCallable(LoanDao_Impl loanDao, long loanId) {
        this.loanDao = loanDao;
        this.loanId = loanId;

    }

}
