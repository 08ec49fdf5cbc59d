package app.core;

/**
 * A source of values a launcher call reads from.
 */
public final class Source {
}
