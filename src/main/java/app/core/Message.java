package app.core;

/** A message a dispatch hands on. */
public final class Message {
    public final int what;
    public final Object data;

    public Message(int what, Object data) {
        this.what = what;
        this.data = data;
    }
}
