/*
 * These tests go through LoanRepository to a Room database opened on the test application. They
 * check that a loan survives insert, update and delete, the order of the loan list, how the
 * database treats missing ids, migration of a version 1 file, and the type converters. Two static
 * helpers are shared with the UI tests. await runs one suspend repository call to completion on
 * the calling thread. value blocks until a LiveData has delivered, idling the main looper while
 * Room works on its own threads. After each test the database is closed and forgotten, so the next
 * test opens the file again.
 */
package com.lorlabex.amortiza.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.loan.dao.LoanUpdateAdapter;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoanDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    private LoanRepository repository() {
        return new LoanRepository(AppDatabase.Companion.getDatabase(context).loanDao());
    }

    /**
     * The loan has id 0. The round trip below copies the id returned by insert onto an equal loan
     * before comparing. The form test reads 10 years back as 120 months, and the last two numbers
     * back as the insurance extra percentages.
     */
    public static Loan loan(String name, boolean active) {
        return new Loan(0L, name, active, 1000.5, 800.25, 3.5, 0.5, 10, DurationType.YEARS, "EUR",
                new Date(1_700_000_000_000L), 12.0, 8.0, 50.0, AdditionalPaymentType.QUARTERLY, 1.5, true,
                Arrays.asList(new ExtraPayment(new Date(1_710_000_000_000L), 200.0, "p1")), 2.0, 3.0);
    }

    /** Runs a suspend call of the repository to its end. */
    public static Object await(java.util.function.Function<kotlin.coroutines.Continuation, Object> call) throws Exception {
        // The lambda is the coroutine body. It hands its continuation to the repository's suspend
        // method, and runBlocking waits for the boxed result: a Long row id from insert, and a row
        // count from update and delete.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.apply(continuation));
    }

    /** Observes the LiveData until Room has delivered a value. */
    @SuppressWarnings("unchecked")
    public static <T> T value(LiveData<?> liveData) throws InterruptedException {
        // The lambda can only capture effectively final locals, so the value and the flag live in
        // one-element arrays.
        Object[] box = {null};
        // A separate flag is needed because null is a real delivery, for example the row that
        // delete has just removed.
        boolean[] set = {false};
        liveData.observeForever(value -> {
            box[0] = value;
            set[0] = true;
        });
        // At most 200 rounds of roughly 10 ms each. If nothing arrives in that time, the method
        // returns null, which cannot be told apart from a delivered null.
        for (int i = 0; i < 200 && !set[0]; i++) {
            // Idling delivers the value that Room posted to the main thread. The sleep gives
            // Room's query thread time to finish.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return (T) box[0];
    }

    @Test
    public void loanSurvivesTheRoundTripThroughRoom() throws Exception {
        LoanRepository repository = repository();
        long id = (Long) await(c -> repository.insert(loan("Home", true), c));
        Loan stored = value(repository.getLoan(id));
        Loan expected = loan("Home", true);
        expected.setLoanId(id);
        assertEquals(expected, stored);

        stored.setName("House");
        stored.setAmountRemaining(700.0);
        // update returns the number of rows it changed, and the loan's row is the one changed.
        assertEquals(1, await(c -> repository.update(stored, c)));
        assertEquals(stored, value(repository.getLoan(id)));

        assertEquals(1, await(c -> repository.delete(id, c)));
        assertNull(value(repository.getLoan(id)));

        // The DAO's adapter of the DELETE removes a loan by its id.
        Loan gone = value(repository.getLoan((Long) await(c -> repository.insert(loan("Boat", true), c))));
        // This reaches the adapter held by the generated DAO and casts it to LoanUpdateAdapter, so
        // that handle can be called on a loan directly.
        LoanUpdateAdapter deletion = (LoanUpdateAdapter) ((LoanDao_Impl) AppDatabase.instance.loanDao()).updateAdapter;
        // The call runs on another thread because Room rejects database access on the main thread
        // unless the database was built to allow it.
        assertEquals(1, (int) Executors.newSingleThreadExecutor().submit(() -> deletion.handle(gone)).get());
        assertNull(value(repository.getLoan(gone.getLoanId())));
        assertEquals("loans-db", AppDatabase.instance.getOpenHelper().getDatabaseName());
    }

    @Test
    public void loansListActiveFirstThenByNameIgnoringCase() throws Exception {
        LoanRepository repository = repository();
        // The loans are inserted in the order car, Boat, Apartment, bike. The list must come back
        // as the two active ones first, then the inactive ones, each group ordered by name with
        // case ignored.
        for (Loan loan : Arrays.asList(loan("car", true), loan("Boat", false), loan("Apartment", false), loan("bike", true))) {
            await(c -> repository.insert(loan, c));
        }
        List<Loan> loans = value(repository.getLoans());
        String[] names = loans.stream().map(Loan::getName).toArray(String[]::new);
        assertEquals(Arrays.asList("bike", "car", "Apartment", "Boat"), Arrays.asList(names));
    }

    @Test
    public void updateOfMissingIdChangesNothing() throws Exception {
        LoanRepository repository = repository();
        long id = (Long) await(c -> repository.insert(loan("Home", true), c));
        Loan other = loan("Ghost", false);
        // Any id above the only inserted one matches no row.
        other.setLoanId(id + 100);
        // The update reports zero rows. The list below shows that no row was added in place of the
        // missing one.
        assertEquals(0, await(c -> repository.update(other, c)));
        List<Loan> loans = value(repository.getLoans());
        assertEquals(1, loans.size());
        assertEquals("Home", loans.get(0).getName());
    }

    @Test
    public void versionOneFileMigratesToThreeKeepingRows() throws Exception {
        // The file is created before anything opens it through Room, at the path Room will use for
        // "loans-db".
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("loans-db").getPath(), null);
        old.execSQL("CREATE TABLE `loans` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `amount` REAL NOT NULL, `amount_remaining` REAL NOT NULL, `interest_rate` REAL NOT NULL, `duration` INTEGER NOT NULL, `duration_type` INTEGER NOT NULL, `currency_code` TEXT NOT NULL, `next_Payment_data` INTEGER NOT NULL, `monthly_expenses` REAL NOT NULL, `monthly_insurance` REAL NOT NULL, `additional_payment` REAL NOT NULL, `additional_payment_type` INTEGER NOT NULL, `additional_payment_fee_rate_percentage` REAL NOT NULL, `additional_payment_leftovers` INTEGER NOT NULL, `extra_payments` TEXT NOT NULL, `insurance_extra_percentage` REAL NOT NULL, `additional_insurance_extra_percentage` REAL NOT NULL)");
        old.execSQL("INSERT INTO loans VALUES (5, 'Old', 500, 400, 2.5, 24, 0, 'USD', 1700000000000, 0, 0, 0, 0, 0, 0, '[]', 0, 0)");
        // The version stored in the file is 1, so Room's first open runs the migrations up to 3
        // over the row.
        old.setVersion(1);
        old.close();

        // Reading the list is the first open through Room, which is what starts the migration.
        List<Loan> loans = value(repository().getLoans());
        assertEquals(1, loans.size());
        Loan migrated = loans.get(0);
        assertEquals(5L, migrated.getLoanId());
        assertEquals("Old", migrated.getName());
        // The column added by the migration reads 0.0 for the old row, and the row's active flag
        // reads true.
        assertEquals(0.0, migrated.getInterestRateExtra(), 0.0);
        assertTrue(migrated.getActive());
        assertEquals(Collections.emptyList(), migrated.getExtraPayments());
        assertEquals(3, AppDatabase.instance.getOpenHelper().getReadableDatabase().getVersion());
    }

    @Test
    public void convertersMapCodesAndDates() {
        // An unknown code maps to null rather than throwing. Codes 3 and 1 give ANNUAL and YEARS.
        assertNull(new AdditionalPaymentTypeConverter().fromInteger(9));
        assertEquals(AdditionalPaymentType.ANNUAL, new AdditionalPaymentTypeConverter().fromInteger(3));
        assertEquals(DurationType.YEARS, new DurationTypeConverter().fromInteger(1));
        assertNull(new DataConverter().fromTimestamp(null));
        // A JSON "[]" becomes an empty collection, which matches what the migrated row holds.
        assertFalse(new ExtraPaymentsConverter().toExtraPayments("[]").iterator().hasNext());
    }
}
