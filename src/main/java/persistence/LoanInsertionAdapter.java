/*
 * Binds a Loan's fields to the 20 placeholders of a fixed INSERT statement for the loans table.
 */
package persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorlabex.amortiza.data.Loan;
import com.lorlabex.amortiza.data.LoanDao_Impl;

/**
 * Inserts a Loan. An id of 0 becomes NULL through nullif, so SQLite generates the row id. Positions 1 to 20 follow
 * the column order of LoanUpdateAdapter, with the same converters.
 */
public class LoanInsertionAdapter extends EntityInsertionAdapter<Loan> {
    public final LoanDao_Impl loanDao;

    public LoanInsertionAdapter(LoanDao_Impl loanDao, RoomDatabase roomDatabase, int value) {
        super(roomDatabase);
        this.loanDao = loanDao;
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint clash, such as an existing id, throw and undo only this
        // statement. Because of nullif, a bound 0 becomes NULL and AUTOINCREMENT picks the id,
        // while any other id is inserted as given.
        return "INSERT OR ABORT INTO `loans` (`id`,`name`,`active`,`amount`,`amount_remaining`,`interest_rate`,`interest_rate_extra`,`duration`,`duration_type`,`currency_code`,`next_Payment_data`,`monthly_expenses`,`monthly_insurance`,`additional_payment`,`additional_payment_type`,`additional_payment_fee_rate_percentage`,`additional_payment_leftovers`,`extra_payments`,`insurance_extra_percentage`,`additional_insurance_extra_percentage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Loan loan) {
        // Each position must match the column order in createQuery. A new column needs a change
        // here, there and in OpenHelperDelegate's table definition and validation.
        statement.bindLong(1, loan.getLoanId());
        statement.bindString(2, loan.getName());
        // Booleans are stored as 1 or 0 in INTEGER columns, and position 17 follows the same rule.
        statement.bindLong(3, loan.getActive() ? 1L : 0L);
        statement.bindDouble(4, loan.getAmount());
        statement.bindDouble(5, loan.getAmountRemaining());
        statement.bindDouble(6, loan.getInterestRate());
        statement.bindDouble(7, loan.getInterestRateExtra());
        statement.bindLong(8, loan.getDuration());
        // The enum is stored through the DAO's converter as an integer, matching duration_type's
        // INTEGER type.
        statement.bindLong(9, loanDao.durationTypeConverter.statusToInteger(loan.getDurationType()));
        statement.bindString(10, loan.getCurrencyCode());
        // The next payment date goes in as a long timestamp through the DAO's date converter.
        statement.bindLong(11, loanDao.dataConverter.dateToTimestamp(loan.getNextPaymentDate()));
        statement.bindDouble(12, loan.getMonthlyExpenses());
        statement.bindDouble(13, loan.getMonthlyInsurance());
        statement.bindDouble(14, loan.getAdditionalPayment());
        statement.bindLong(15, loanDao.additionalPaymentTypeConverter.statusToInteger(loan.getAdditionalPaymentType()));
        statement.bindDouble(16, loan.getAdditionalPaymentFeeRatePercentage());
        statement.bindLong(17, loan.getAdditionalPaymentLeftovers() ? 1L : 0L);
        // Extra payments go into the NOT NULL TEXT column as a single string made by the DAO's
        // converter.
        statement.bindString(18, loanDao.extraPaymentsConverter.fromExtraPayments(loan.getExtraPayments()));
        statement.bindDouble(19, loan.getInsuranceExtraPercentage());
        statement.bindDouble(20, loan.getAdditionalInsuranceExtraPercentage());
    }
}
