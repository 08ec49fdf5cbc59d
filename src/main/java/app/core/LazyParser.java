package app.core;

/** The parser of a message type, picked by kind. */
public final class LazyParser implements Parser {
    /**
     * Set once; kind picks the message type.
     */
    public final int kind;

    public LazyParser(int kind) {
        this.kind = kind;
    }
}
