package app.core;

/** The result of a fetch. */
public final class FetchResult {
}
