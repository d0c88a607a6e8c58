/*
 * Click listener with two behaviours chosen by kind. Kind 0 treats the target as a currency field
 * and moves its cursor to the end. Any other kind treats it as the loan list fragment and
 * navigates with a LoanAction carrying -1.
 */
package ui;

import android.view.View;

import com.lorlabex.amortiza.ui.common.CurrencyEditText;
import com.lorlabex.amortiza.ui.loans.LoanListFragment;

import finance.MoneyMath;

import events.LoanAction;
import screens.LoanListFragmentDirections;

import java.util.Objects;
import androidx.navigation.fragment.NavHostFragment;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final CurrencyEditText currencyEditText = (CurrencyEditText) target;

                // requireNonNull throws if the field returns no text; otherwise the cursor lands
                // after the last character, for example at index 5 for "1.234".
                currencyEditText.setSelection(Objects.requireNonNull(currencyEditText.getText()).length());
                break;
            default:
                final LoanListFragment listFragment = (LoanListFragment) target;

                final MoneyMath instance = LoanListFragmentDirections.Companion;
                final LoanAction launchDetails = new LoanAction(-1L);
                NavHostFragment.findNavController(listFragment).navigate(launchDetails);
                break;
        }
    }
}
