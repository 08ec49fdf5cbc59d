package app.core;

/** Who made a request. */
public final class RequestSource {
}
