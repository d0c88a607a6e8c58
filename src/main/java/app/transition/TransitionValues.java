/*
 * Holds the captured property values for one view along with the transitions that targeted it
 * during capture.
 */
package app.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TransitionValues {

    public final ArrayList targetedTransitions = new ArrayList();

    public final Map values = new HashMap();

    public View view;

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof TransitionValues) {
            TransitionValues that = (TransitionValues) object;

            // Views match by identity and values by map equality; targetedTransitions is not
            // compared.
            return this.view == that.view && this.values.equals(that.values);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // view.hashCode() is called directly, so this needs a non-null view.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public String toString() {
        String string = "TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n";
        string += "    view = " + this.view + "\n";
        string += "    values:";
        // Each key is cast to String, so a key of another type fails here with ClassCastException.
        for (String key : (Set<String>) this.values.keySet()) {
            string += "    " + key + ": " + this.values.get(key) + "\n";
        }

        return string;
    }
}
