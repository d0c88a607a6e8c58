/*
 * One shared monitor object for code that synchronizes on ContextSupport.lock; the class has no
 * instances.
 */
package compat;

/** The context helpers' lock object. */
public final class ContextSupport {
    public static final Object lock = new Object();

    private ContextSupport() {
    }
}
