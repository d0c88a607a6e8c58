/*
 * Reads the loan id for the report screen out of a navigation Bundle and wraps it in a value
 * object whose equality and hash use only that id.
 */
package app.ui.events;

import android.os.Bundle;

/**
 * Аргументы передаваемые в {@link ReportFragment}
 *
 * @param {long} loanId - идентификатор кредита
 */
public final class ReportFragmentArgs implements androidx.navigation.NavArgs {
    public final long loanId;

    /**
     * Инициализация экземпляра класса статическим методом
     *
     * @param {Bundle} bundle - пакет, содержащий необходимые данные
     */
    public static final ReportFragmentArgs fromBundle(Bundle bundle) {
        m4.b_2.o(bundle, "bundle");
        // Sets the class loader before reading, so the bundle resolves its values with this app's
        // classes.
        bundle.setClassLoader(ReportFragmentArgs.class.getClassLoader());
        // -1 is returned when the bundle has no "loan_id" key.
        long loanId = -1;
        if (bundle.containsKey("loan_id")) {
            loanId = bundle.getLong("loan_id");
        }
        return new ReportFragmentArgs(loanId);
    }

    public ReportFragmentArgs(long loanId) {
        this.loanId = loanId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ReportFragmentArgs)) {
                return false;
            }
            ReportFragmentArgs other = (ReportFragmentArgs) obj;
            if (this.loanId != other.loanId) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        long loanId = this.loanId;
        // For the default id -1 both halves are all ones, and the shift fills the upper half with
        // zeros. Their XOR leaves only the upper 32 bits set, and the cast to int keeps the lower
        // 32, giving 0.
        return (int) (loanId ^ loanId >>> 32);
    }

    @Override
    public String toString() {
        return "ReportFragmentArgs(loanId=" + this.loanId + ')';
    }
}
