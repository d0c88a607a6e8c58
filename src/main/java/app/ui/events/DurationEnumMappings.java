/*
 * Empty abstract class that declares a type and has no members.
 */
package app.ui.events;

public abstract class DurationEnumMappings {
}
