package app.loan;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import app.amortization.AmortizationSchedule;

import com.lorlabex.amortiza.data.AdditionalPaymentType;
import com.lorlabex.amortiza.data.AppDatabase;
import com.lorlabex.amortiza.data.DurationType;
import com.lorlabex.amortiza.data.Loan;
import com.lorlabex.amortiza.data.LoanDatabaseTest;

import java.util.Collections;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoanViewModelTest {
    @After
    public void closeDatabase() {
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    @Test
    public void figures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoanViewModel vm = new LoanViewModel(app);
        Loan loan = new Loan(0L, "Car", true, 1000.0, 1000.0, 12.0, 0.0, 3, DurationType.MONTHS, "USD",
                new GregorianCalendar(2024, 0, 1, 12, 0).getTime(), 5.0, 2.0, 100.0,
                AdditionalPaymentType.MONTHLY, 1.5, false, Collections.emptyList(), 10.0, 5.0);
        long id = (Long) LoanDatabaseTest.await(c -> vm.repository.insert(loan, c));
        vm.getLoanIdSource().setValue(id);
        Loan stored = LoanDatabaseTest.value(vm.loanLiveData);
        vm.loanManager = new AmortizationSchedule(stored, false, 0, 6);
        vm.refreshUi(false);
        assertEquals("$340.02", vm.regularInstallment.getValue().getValue());
        assertEquals("$340.19", vm.extraInstallment.getValue().getValue());
        assertEquals("20.4 %", vm.totalInterest.getValue().getValue());
        assertEquals("$20.07", vm.regularPrincipal.getValue().getValue());
        assertEquals("$17.56 (-$2.51)", vm.regularInterest.getValue().getValue());
        assertEquals("$6.6 <strong>(+10.0%)</strong>", vm.regularInsuranceTotal.getValue().getValue());
        assertEquals("$347.22", vm.monthlyTotal.getValue().getValue());
        assertEquals("$348.5", vm.extraMonthlyTotal.getValue().getValue());
        assertEquals("$1,041.67 (4.00%)", vm.regularExpensesTotal.getValue().getValue());
        assertEquals("-$0.82", vm.savings.getValue().getValue());
    }
}
