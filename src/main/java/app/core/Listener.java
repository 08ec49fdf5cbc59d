package app.core;

/** A listener a response is delivered to. */
public interface Listener {
}
