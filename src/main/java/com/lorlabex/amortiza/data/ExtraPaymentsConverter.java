/*
 * Stores a list of ExtraPayment as one JSON text value using Gson, and parses it back.
 */
package com.lorlabex.amortiza.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class ExtraPaymentsConverter {
    public final List<ExtraPayment> toExtraPayments(String value) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ExtraPayment objects.
        Type type = new TypeToken<List<ExtraPayment>>() {
        }.getType();
        return (List) new Gson().fromJson(value, type);
    }

    public final String fromExtraPayments(List<ExtraPayment> value) {
        return new Gson().toJson(value, new TypeToken<List<ExtraPayment>>() {
        }.getType());
    }
}
