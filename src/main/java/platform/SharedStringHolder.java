/*
 * Holds one mutable string, plus a static instance slot and a constructor that copies another
 * holder's string.
 */
package platform;

public class SharedStringHolder {
    public String value;

    public static SharedStringHolder instance;

    public SharedStringHolder(SharedStringHolder other) {
        this.value = other.value;
    }

    public SharedStringHolder() {

    }
}
