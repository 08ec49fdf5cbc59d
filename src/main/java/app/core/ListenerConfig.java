package app.core;

/** Settings of a listener, given as one code. */
public final class ListenerConfig {
    public final int code;

    public ListenerConfig(int code) {
        this.code = code;
    }
}
