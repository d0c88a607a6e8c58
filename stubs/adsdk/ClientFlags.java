// Stand-in for the ads SDK's client flags. A flag reads what was set; it starts off.
package adsdk;

public class ClientFlags {
    public static final Flag listenersEnabled = new Flag(Boolean.FALSE);

    public static class Flag {
        public Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object value() {
            return value;
        }
    }
}
