package app.core;

/** Converts content of one kind. */
public interface ContentConverter {
}
