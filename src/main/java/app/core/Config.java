package app.core;

/**
 * The app's shared configuration object.
 */
public final class Config {
}
