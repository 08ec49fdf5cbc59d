package app.core;

/** The body of the default request: nothing. */
public final class EmptyBody {
}
