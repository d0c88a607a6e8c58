/*
 * Gives each additional payment type a fixed case number, filled once when the class loads, so
 * switches over the type can index by ordinal.
 */
package app.amortization;

import com.lorlabex.amortiza.data.AdditionalPaymentType;

public abstract class PaymentTypeMapping {
    public static final int[] $SwitchMap$com$lorlabex$amortiza$data$AdditionalPaymentType;

    // Case number of each additional payment type in switches over it.
    static {
        // The array is sized to every enum constant, so any type not set below keeps 0.
        int[] mapping = new int[AdditionalPaymentType.values().length];
        mapping[AdditionalPaymentType.MONTHLY.ordinal()] = 1;
        mapping[AdditionalPaymentType.QUARTERLY.ordinal()] = 2;
        mapping[AdditionalPaymentType.SEMIANNUAL.ordinal()] = 3;
        mapping[AdditionalPaymentType.ANNUAL.ordinal()] = 4;
        $SwitchMap$com$lorlabex$amortiza$data$AdditionalPaymentType = mapping;
    }
}
