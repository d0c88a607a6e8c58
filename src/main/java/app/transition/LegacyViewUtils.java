/*
 * Inherits all behavior from ViewUtilsApi19 and overrides nothing.
 */
package app.transition;

public class LegacyViewUtils extends ViewUtilsApi19 {
}
