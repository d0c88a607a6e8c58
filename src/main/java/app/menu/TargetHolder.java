/*
 * A mutable holder for one object; target can be reassigned or null.
 */
package app.menu;

/**
 * Holds the object a callback acts on.
 */
public class TargetHolder {
    public Object target;

    public TargetHolder(Object target) {
        this.target = target;
    }
}
