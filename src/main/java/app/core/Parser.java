package app.core;

/** Reads a message of one type from the wire format. */
public interface Parser {
}
