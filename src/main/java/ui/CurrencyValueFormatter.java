/*
 * Labels an axis value by passing m4.b_2.f1 the stored currency code, 0, and a BigDecimal built
 * from the float's decimal string, so 0.1f becomes 0.1.
 */
package ui;

import java.math.BigDecimal;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class CurrencyValueFormatter extends ValueFormatter {
    public final String currencyCode;

    public CurrencyValueFormatter(final String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public String getAxisLabel(float v, AxisBase axis) {
        return m4.b_2.f1(new BigDecimal(String.valueOf(v)), currencyCode, 0);
    }
}
