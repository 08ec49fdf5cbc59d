package app.core;

/** The body of the secondary request. */
public final class SecondaryBody {
}
