package app.core;

/** Sends requests down a channel. */
public interface Sender {
    void send(Request request);

    void sendAll(Value[] values, Value value);

    void sendText(String text);

    void sendNamed(String name, Value value);
}
