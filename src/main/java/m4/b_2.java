package m4;

import android.database.Cursor;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.viewbinding.ViewBindings;

import android.os.CancellationSignal;

import formatting.Formats;

import java.math.BigDecimal;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Static helpers that the release build merged under one name: Kotlin's null checks, view-binding and navigation
 * look-ups, Room's query and the coroutine launcher. Each hands on to the library that owns it.
 */
public final class b_2 {
    private b_2() {
    }

    public static void o(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void n(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void m(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void d1(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static <T extends View> T O(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static NavController Q(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static Cursor E0(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database, query, maybeCopy, signal);
    }

    /** Launches the block in the scope on the context; start 0 and the mask keep the default start. */
    public static Job q0(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask, Object unused) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /** Money in the currency with the given number of decimals, as the chart's axis labels show it. */
    public static String f1(java.math.BigDecimal value, String currencyCode, int fractionDigits) {
        return formatting.Formats.formatCurrency(value, currencyCode, fractionDigits, fractionDigits);
    }

    /** Money text of an amount in the loan's currency. */
    public static String e1(double amount, String currencyCode) {
        return Formats.formatCurrency(BigDecimal.valueOf(amount), currencyCode, 0, 2);
    }

    public static String g1(BigDecimal amount, String currencyCode, int minFractionDigits, int maxFractionDigits) {
        return Formats.formatCurrency(amount, currencyCode, minFractionDigits, maxFractionDigits);
    }

    public static String j1(BigDecimal percent) {
        return Formats.formatPercent(percent);
    }

    /** The month and year of a date ("MMM yyyy"), as the form's date field shows it. */
    public static String J(java.util.Date date) {
        return format.DateFormatter.formatDate(date);
    }
}
