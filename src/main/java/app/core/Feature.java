package app.core;

/** A feature a call needs the service to have. */
public final class Feature {
}
