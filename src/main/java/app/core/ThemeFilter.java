package app.core;

/**
 * A source that decides which themes may be used.
 */
public interface ThemeFilter {
}
