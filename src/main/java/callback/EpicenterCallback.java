package callback;

/**
 * Gives a transition the point its animations spread from.
 */
public abstract class EpicenterCallback {
}
