package app.ui.events;

import android.os.Bundle;

/**
 * Аргументы передаваемые в {@link ChartFragment}
 *
 * @param {boolean} extraPayments - параметр, указывающий на необходимость отобразить
 * диаграмму, где на графике учитываются дополнительные выплаты по кредиту
 */
public final class ChartFragmentArgs implements androidx.navigation.NavArgs {
    public final boolean extraPayments;

    /**
     * Инициализация экземпляра класса статическим методом
     *
     * @param {Bundle} bundle - пакет, содержащий необходимые данные
     */
    public static final ChartFragmentArgs fromBundle(Bundle bundle) {
        m4.b_2.o(bundle, "bundle");
        // The class loader is set before any value is read from the bundle.
        bundle.setClassLoader(ChartFragmentArgs.class.getClassLoader());
        boolean extraPayments;
        // A missing "extra_payments" key falls back to false. The key must match the one written
        // by ActionReportFragmentToChartFragment.b().
        if (bundle.containsKey("extra_payments")) {
            extraPayments = bundle.getBoolean("extra_payments");
        } else {
            extraPayments = false;
        }
        return new ChartFragmentArgs(extraPayments);
    }

    public ChartFragmentArgs(boolean extraPayments) {
        this.extraPayments = extraPayments;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ChartFragmentArgs)) {
                return false;
            }
            ChartFragmentArgs other = (ChartFragmentArgs) obj;
            if (this.extraPayments != other.extraPayments) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false. This agrees with equals, which compares only
        // extraPayments.
        boolean value = this.extraPayments;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    @Override
    public String toString() {
        return "ChartFragmentArgs(extraPayments=" + this.extraPayments + ')';
    }
}
