/*
 * Four additional-payment frequencies. Each one carries a fixed integer code from 0 to 3, and that
 * code is the value that gets stored.
 */
package com.lorlabex.amortiza.data;

public enum AdditionalPaymentType {
    MONTHLY(0),
    QUARTERLY(1),
    SEMIANNUAL(2),
    ANNUAL(3);

    public final int code;

    AdditionalPaymentType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
