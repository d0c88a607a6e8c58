// Stand-in for a listener type of the outside task library that ListenerRegistry collects.
package listeners;

public interface RetryListener {
}
