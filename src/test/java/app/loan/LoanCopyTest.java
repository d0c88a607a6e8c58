/*
 * Inserts a loan through the form view model's repository, runs the copy coroutines to completion
 * with runBlocking, then reads the stored rows back to check what the copy wrote. HalveLoanAmounts
 * produces an inactive copy whose name gets the suffix and whose money amounts are halved, while
 * the rate and duration are kept. DuplicateLoan and HalveLoanAmounts both write nothing for an id
 * that is not stored.
 */
package app.loan;

import static com.lorlabex.amortiza.data.LoanDatabaseTest.await;
import static com.lorlabex.amortiza.data.LoanDatabaseTest.loan;
import static com.lorlabex.amortiza.data.LoanDatabaseTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lorlabex.amortiza.data.AdditionalPaymentType;
import com.lorlabex.amortiza.data.DurationType;
import com.lorlabex.amortiza.data.ExtraPayment;
import com.lorlabex.amortiza.data.Loan;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoanCopyTest {
    private final LoanFormViewModel viewModel = new LoanFormViewModel(RuntimeEnvironment.getApplication());

    private List<Loan> storedLoans() throws InterruptedException {
        return value(viewModel.loanRepository.getLoans());
    }

    @Test
    public void splitCopyHalvesAmountsKeepingZeroAtZeroAndFloorsAtOneCent() throws Exception {
        Loan source = new Loan(0L, "Car", true, 10000, 0.015, 3.5, 0.5, 10, DurationType.MONTHS, "EUR",
                new Date(1_700_000_000_000L), 0, 0.01, 50, AdditionalPaymentType.MONTHLY, 1.5, true,
                Arrays.asList(new ExtraPayment(new Date(1_710_000_000_000L), 0.01, "p1"),
                        new ExtraPayment(new Date(1_720_000_000_000L), 300, "p2")), 2.0, 3.0);
        long id = (Long) await(c -> viewModel.loanRepository.insert(source, c));
        value(viewModel.getLoans());

        // runBlocking returns only after the copy coroutine has finished, so the read below
        // already sees its insert.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new HalveLoanAmounts(viewModel, "(copy)", id, null));

        // The source keeps its id, so the copy is the one row with any other id.
        Loan copy = storedLoans().stream().filter(l -> l.getLoanId() != id).findFirst().get();
        assertEquals("Car (copy)", copy.getName());
        assertFalse(copy.getActive());
        // Worked values: 10000 halves to 5000, 50 to 25 and the 300 extra payment to 150. The 0.01
        // extra payment would halve to 0.005 and is held at 0.01, and a zero amount stays 0.
        assertEquals(5000, copy.getAmount(), 0);
        assertEquals(0.01, copy.getAmountRemaining(), 0);
        assertEquals(0, copy.getMonthlyExpenses(), 0);
        assertEquals(0.01, copy.getMonthlyInsurance(), 0);
        assertEquals(25, copy.getAdditionalPayment(), 0);
        assertEquals(0.01, copy.getExtraPayments().get(0).getAmount(), 0);
        assertEquals(150, copy.getExtraPayments().get(1).getAmount(), 0);
        // The interest rate and the duration are copied unchanged.
        assertEquals(3.5, copy.getInterestRate(), 0);
        assertEquals(10, copy.getDuration());
    }

    @Test
    public void copyOfAMissingIdInsertsNothing() throws Exception {
        await(c -> viewModel.loanRepository.insert(loan("Home", true), c));
        value(viewModel.getLoans());

        // Id 999 was never inserted, so neither kind of copy finds a source, and the Home loan
        // stays the only row.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new DuplicateLoan(viewModel, "(copy)", 999L, null));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new HalveLoanAmounts(viewModel, "(copy)", 999L, null));

        assertEquals(1, storedLoans().size());
    }
}
