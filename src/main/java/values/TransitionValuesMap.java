package values;

/**
 * The values a transition captured, by view.
 */
public class TransitionValuesMap {
}
