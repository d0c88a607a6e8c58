/*
 * Extends AdTargeting without adding methods, so it exposes exactly the same accessors.
 */
package app.ads;

public interface ExtendedAdTargeting extends AdTargeting {

}
