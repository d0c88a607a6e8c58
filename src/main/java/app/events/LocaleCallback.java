package app.events;

/**
 * Told of locale changes by the locale manager; the app passes none.
 */
public interface LocaleCallback {
}
