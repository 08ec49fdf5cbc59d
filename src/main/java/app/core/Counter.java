package app.core;

/** Counts something. */
public interface Counter {
    int count();
}
