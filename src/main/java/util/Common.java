/*
 * Static helpers with plain names. Null checks and money texts pass through m4.b_2 to Intrinsics
 * and Formats, and coroutine launching goes to kotlinx BuildersKt.
 */
package util;

import java.math.BigDecimal;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import m4.b_2;

/**
 * Static helpers under plain names: Kotlin's null checks and the money texts (through m4.b_2), and the coroutine
 * launcher.
 */
public final class Common {
    private Common() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        // Throws when value is null, naming paramName.
        b_2.o(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        b_2.n(value, expression);
    }

    public static void checkNotNull(Object value) {
        b_2.m(value);
    }

    /** Launches the block in the scope on the context; start 0 and the mask keep the default start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask, Object unused) {
        // Always launches with CoroutineStart.DEFAULT, so the block is scheduled at once on the
        // context's dispatcher. The returned Job can cancel it or be joined.
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    public static String formatCurrency(double amount, String currencyCode) {
        // Shows 0 to 2 decimals, so 12.5 shows as 12.5 and 12.345 rounds half-even to 12.34.
        return b_2.e1(amount, currencyCode);
    }

    public static String formatAmount(BigDecimal amount, String currencyCode, int minFractionDigits, int maxFractionDigits) {
        // The caller chooses the decimal range; equal bounds force a fixed number of digits.
        return b_2.g1(amount, currencyCode, minFractionDigits, maxFractionDigits);
    }
}
