package app.core;

/**
 * The app's stored settings.
 */
public class AppSettings {
}
