package checks;

import androidx.core.util.Preconditions;

/** R8-merged static checks. */
public final class Checks {
    /** Throws IllegalArgumentException with the message when the value is null. */
    public static void notNull(Object value, String message) {
        Preconditions.checkArgument(value != null, message);
    }
}
