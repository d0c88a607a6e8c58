/*
 * Computes the level monthly payment with the annuity formula in double arithmetic, then turns the
 * result into a BigDecimal rounded half-up to two places.
 */
package finance;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The money maths of the amortization schedule (also the companion the screens' directions hold; the variant its
 * callers pass tells nothing here): the annuity payment and half-up rounding to cents.
 */
public final class MoneyMath {
    public MoneyMath(Object marker, int variant) {
    }

    /**
     * The fixed payment that repays {@code amount} over {@code periods} months at a yearly rate in percent, to
     * the cent: amount × r / (1 − (1 + r)^−n) with r = rate / 100 / 12, or amount / n without interest.
     */
    public BigDecimal monthlyPayment(double amount, double yearlyRatePercent, int periods) {
        // Zero or negative periods return the amount itself, rounded, which avoids dividing by
        // zero.
        if (periods <= 0) {
            return round(BigDecimal.valueOf(amount), 2);
        }
        double rate = yearlyRatePercent / 100 / 12;
        // For 12000 at 6% over 12 months, r is 0.005 and the payment is about 1032.80. With a zero
        // rate, 1200 over 12 gives 100.00.
        double payment = rate == 0.0 ? amount / periods : amount * rate / (1 - Math.pow(1 + rate, -periods));
        return roundDouble(payment, 2);
    }

    public BigDecimal round(BigDecimal value, int scale) {
        return value.setScale(scale, RoundingMode.HALF_UP);
    }

    public BigDecimal roundDouble(double value, int scale) {
        // BigDecimal.valueOf goes through Double.toString, so 2.345 rounds up to 2.35 instead of
        // following its binary value, which lies just below 2.345.
        return round(BigDecimal.valueOf(value), scale);
    }
}
