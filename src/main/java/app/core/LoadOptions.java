package app.core;

/**
 * How a UriLoader loads content.
 */
public interface LoadOptions {
}
