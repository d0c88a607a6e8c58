/*
 * Maps DurationType to its code and back by array position.
 */
package com.lorlabex.amortiza.data;

import m4.b_2;

public final class DurationTypeConverter {
    public final DurationType fromInteger(int code) {
        // Uses the code as an index into values(), which holds only while codes match declaration
        // order. A code outside 0 to 1 throws ArrayIndexOutOfBoundsException.
        return DurationType.values()[code];
    }

    public final int statusToInteger(DurationType durationType) {
        b_2.o(durationType, "duration");
        return durationType.getCode();
    }
}
