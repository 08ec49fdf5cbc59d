package app.core;

/**
 * Where collected values go.
 */
public interface ValueSink {
    /**
     * Called once for each collected value.
     */
    void emit(Object value);
}
