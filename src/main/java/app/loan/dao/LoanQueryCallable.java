/*
 * Reads loans through a prepared Room query supplied by the caller and turns cursor rows into Loan
 * objects. kind picks the result shape: 0 walks every row into a list, and any other value reads
 * only the first row or returns null. Both paths resolve column indexes by name and read stored
 * integers, timestamps and text through the DAO's converters. They close the cursor in a finally
 * block. call never releases the query, only finalize does, so one instance can run call more than
 * once.
 */
package app.loan.dao;

import android.database.Cursor;

import com.lorlabex.amortiza.data.AdditionalPaymentType;
import com.lorlabex.amortiza.data.DurationType;
import com.lorlabex.amortiza.data.ExtraPayment;
import com.lorlabex.amortiza.data.Loan;
import com.lorlabex.amortiza.data.LoanDao_Impl;

import androidx.room.RoomSQLiteQuery;

import m4.b_2;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;

public class LoanQueryCallable implements Callable {
    public final int kind;
    public final RoomSQLiteQuery query;
    public final LoanDao_Impl loanDao;

    /**
     * Both branches release the query back to Room, so kind makes no difference here; the release
     * happens when the object is garbage collected, not when call returns.
     */
    @Override
    public void finalize() {

        switch (this.kind) {
            case 0:
                query.release();
                return;
            default:

                query.release();
                return;
        }

    }

    /**
     * The parameter order (dao, query, kind) differs from the field order; the query is kept until
     * finalize releases it.
     */
    public LoanQueryCallable(LoanDao_Impl loanDao, RoomSQLiteQuery query, int value) {
        this.kind = value;
        this.loanDao = loanDao;
        this.query = query;

    }

    @Override
    public Object call() {
        Loan loan;
        switch (this.kind) {
            case 0:
                // Runs the query on the DAO's database with no cancellation signal.
                Cursor cursor = DBUtil.query(this.loanDao.database, this.query, false, null);
                try {
                    DurationType durationType;
                    Date date;
                    // Indexes are resolved once before the loop, so a missing column throws
                    // IllegalArgumentException here rather than failing on each row.
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "active");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "amount_remaining");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "interest_rate");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "interest_rate_extra");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "duration_type");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "currency_code");
                    // The name must match the column exactly as spelled, the same text the update
                    // adapter writes to.
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "next_Payment_data");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "monthly_expenses");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "monthly_insurance");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "additional_payment");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "additional_payment_type");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "additional_payment_fee_rate_percentage");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "additional_payment_leftovers");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "extra_payments");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "insurance_extra_percentage");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "additional_insurance_extra_percentage");
                    // Sizes the list from the row count so it does not grow during the loop; no
                    // rows gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        DurationType durationType2;

                        AdditionalPaymentType additionalPaymentType;
                        long l = cursor.getLong(columnIndexOrThrow3);
                        // Text columns are checked for NULL first, so a stored NULL reaches Loan
                        // as null.
                        String string = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        // Booleans are stored as integers: any non-zero value reads as true, 0 as
                        // false.
                        boolean z = cursor.getInt(columnIndexOrThrow5) != 0;
                        double d = cursor.getDouble(columnIndexOrThrow6);
                        double d2 = cursor.getDouble(columnIndexOrThrow7);
                        double d3 = cursor.getDouble(columnIndexOrThrow8);
                        double d4 = cursor.getDouble(columnIndexOrThrow9);
                        int i = cursor.getInt(columnIndexOrThrow10);

                        // The DAO's converter maps the stored integer back to an enum; it must
                        // undo what statusToInteger wrote in the update adapter.
                        durationType2 = this.loanDao.durationTypeConverter.fromInteger(cursor.getInt(columnIndexOrThrow11));
                        String string4 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                        // A NULL timestamp is passed to the converter as null rather than read as
                        // 0; otherwise the value from getLong is boxed to a Long.
                        if (cursor.isNull(columnIndexOrThrow13)) {
                            durationType = durationType2;
                            date = this.loanDao.dataConverter.fromTimestamp(null);

                        } else {
                            durationType = durationType2;
                            date = this.loanDao.dataConverter.fromTimestamp(cursor.getLong(columnIndexOrThrow13));
                        }


                        double d5 = cursor.getDouble(columnIndexOrThrow14);
                        double d6 = cursor.getDouble(columnIndexOrThrow15);
                        double d7 = cursor.getDouble(columnIndexOrThrow16);

                        additionalPaymentType = this.loanDao.additionalPaymentTypeConverter.fromInteger(cursor.getInt(columnIndexOrThrow17));
                        double d8 = cursor.getDouble(columnIndexOrThrow18);
                        boolean z2 = cursor.getInt(columnIndexOrThrow19) != 0;
                        // Extra payments are held as one text column that the converter rebuilds
                        // into a list; a NULL column passes null to it.
                        List<ExtraPayment> extraPayments = this.loanDao.extraPaymentsConverter.toExtraPayments(cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20));

                        // Arguments follow the column order above; the last two doubles, the two
                        // insurance percentages, are read inline.
                        arrayList.add(new Loan(l, string, z, d, d2, d3, d4, i, durationType, string4, date, d5, d6, d7, additionalPaymentType, d8, z2, extraPayments, cursor.getDouble(columnIndexOrThrow21), cursor.getDouble(columnIndexOrThrow22)));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even when a converter or the Loan
                    // constructor throws.
                    cursor.close();
                }

            default:

                Cursor cursor2 = DBUtil.query(this.loanDao.database, this.query, false, null);
                try {
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor2, "name");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor2, "active");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor2, "amount");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor2, "amount_remaining");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor2, "interest_rate");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor2, "interest_rate_extra");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursor2, "duration");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursor2, "duration_type");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursor2, "currency_code");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursor2, "next_Payment_data");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursor2, "monthly_expenses");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(cursor2, "monthly_insurance");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(cursor2, "additional_payment");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(cursor2, "additional_payment_type");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(cursor2, "additional_payment_fee_rate_percentage");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(cursor2, "additional_payment_leftovers");
                    int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(cursor2, "extra_payments");
                    int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(cursor2, "insurance_extra_percentage");
                    int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(cursor2, "additional_insurance_extra_percentage");
                    // Only the first row is read; any further rows are ignored.
                    if (cursor2.moveToFirst()) {
                        long l2 = cursor2.getLong(columnIndexOrThrow25);
                        String string5 = cursor2.isNull(columnIndexOrThrow26) ? null : cursor2.getString(columnIndexOrThrow26);
                        boolean z3 = cursor2.getInt(columnIndexOrThrow27) != 0;
                        double d9 = cursor2.getDouble(columnIndexOrThrow28);
                        double d10 = cursor2.getDouble(columnIndexOrThrow29);
                        double d11 = cursor2.getDouble(columnIndexOrThrow30);
                        double d12 = cursor2.getDouble(columnIndexOrThrow31);
                        int i4 = cursor2.getInt(columnIndexOrThrow32);
                        DurationType durationType3 = this.loanDao.durationTypeConverter.fromInteger(cursor2.getInt(columnIndexOrThrow33));
                        String string6 = cursor2.isNull(columnIndexOrThrow34) ? null : cursor2.getString(columnIndexOrThrow34);
                        // Same NULL handling as the list branch, written inline: a NULL timestamp
                        // reaches the converter as null.
                        Date date = this.loanDao.dataConverter.fromTimestamp(cursor2.isNull(columnIndexOrThrow35) ? null : Long.valueOf(cursor2.getLong(columnIndexOrThrow35)));

                        double d13 = cursor2.getDouble(columnIndexOrThrow36);
                        double d14 = cursor2.getDouble(columnIndexOrThrow37);
                        double d15 = cursor2.getDouble(columnIndexOrThrow38);
                        AdditionalPaymentType additionalPaymentType = this.loanDao.additionalPaymentTypeConverter.fromInteger(cursor2.getInt(columnIndexOrThrow39));
                        double d16 = cursor2.getDouble(columnIndexOrThrow40);
                        boolean z4 = cursor2.getInt(columnIndexOrThrow41) != 0 ? true : false;
                        loan = new Loan(l2, string5, z3, d9, d10, d11, d12, i4, durationType3, string6, date, d13, d14, d15, additionalPaymentType, d16, z4, this.loanDao.extraPaymentsConverter.toExtraPayments(cursor2.isNull(columnIndexOrThrow42) ? null : cursor2.getString(columnIndexOrThrow42)), cursor2.getDouble(columnIndexOrThrow43), cursor2.getDouble(columnIndexOrThrow44));
                    } else {
                        // No matching row gives null, so callers must handle a missing loan.
                        loan = null;
                    }
                    return loan;
                } finally {
                    cursor2.close();
                }
        }

    }
}
