/*
 * Converts between Date and epoch milliseconds in both directions. A null maps to null each way,
 * so a nullable column round-trips.
 */
package com.lorlabex.amortiza.data;

import java.util.Date;

public final class DataConverter {
    public final Date fromTimestamp(Long timestamp) {
        if (timestamp == null) {
            return null;
        }
        return new Date(timestamp.longValue());
    }

    public final Long dateToTimestamp(Date date) {
        if (date == null) {
            return null;
        }
        return Long.valueOf(date.getTime());
    }
}
