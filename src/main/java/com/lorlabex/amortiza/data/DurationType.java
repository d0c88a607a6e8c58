/*
 * Two duration units, stored as integer codes 0 and 1.
 */
package com.lorlabex.amortiza.data;

public enum DurationType {
    MONTHS(0),
    YEARS(1);

    public final int code;

    DurationType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
