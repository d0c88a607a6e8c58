package ui;

import java.math.BigDecimal;

import o2.a_2;

import q2.c_2;

public final class CurrencyValueFormatter extends c_2 {
    public final String currencyCode;

    public CurrencyValueFormatter(final String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    public String a(float v, a_2 axis) {
        // Going through String.valueOf keeps 0.1f as "0.1" instead of its long binary expansion.
        return m4.b_2.f1(new BigDecimal(String.valueOf(v)), currencyCode, 0);
    }
}
