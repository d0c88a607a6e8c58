package app.ads2;

/**
 * Declares no members of its own; it is AdTargeting under another type.
 */
public interface ExtendedAdTargeting extends AdTargeting {

}
