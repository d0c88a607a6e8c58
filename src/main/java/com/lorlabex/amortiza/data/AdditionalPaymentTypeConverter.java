/*
 * Converts AdditionalPaymentType to its integer code and back, so the enum can be kept as a plain
 * column value.
 */
package com.lorlabex.amortiza.data;

import m4.b_2;

public final class AdditionalPaymentTypeConverter {
    /**
     * Scans values() in declaration order and compares each code. For example, code 2 returns
     * SEMIANNUAL on the third check, while a code outside 0 to 3 falls through to null rather than
     * throwing.
     */
    public final AdditionalPaymentType fromInteger(int code) {
        boolean matches;
        AdditionalPaymentType[] values = AdditionalPaymentType.values();
        int length = values.length;
        int index = 0;
        while (true) {
            matches = false;
            if (index >= length) {
                break;
            }
            AdditionalPaymentType additionalPaymentType = values[index];
            if (additionalPaymentType.getCode() == code) {
                matches = true;
            }
            if (matches) {
                return additionalPaymentType;
            }
            index++;
        }
        // No type carries the given code.
        return null;
    }

    /**
     * Returns the enum's own code. For example, ANNUAL gives 3, and fromInteger(3) turns it back
     * into ANNUAL.
     */
    public final int statusToInteger(AdditionalPaymentType status) {
        b_2.o(status, "duration");
        return status.getCode();
    }
}
