package app.core;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The body-building sends shared by senders. */
public final class SenderSupport {
    private SenderSupport() {
    }

    /** Sends the values followed by the last one as one list. */
    public static void sendAll(Sender sender, Value[] values, Value value) {
        // Copied because Arrays.asList is fixed-size and add would throw. Values [a, b] with value
        // c send [a, b, c].
        List<Value> all = new ArrayList<>(Arrays.asList(values));
        all.add(value);
        sender.send(new SimpleRequest(all));
    }

    public static void sendText(Sender sender, String text) {
        sender.send(new SimpleRequest(text));
    }

    /** Sends the value under its name. */
    public static void sendNamed(Sender sender, String name, Value value) {
        // The entry is immutable, so the pair cannot be changed after sending.
        sender.send(new SimpleRequest(new AbstractMap.SimpleImmutableEntry<>(name, value)));
    }
}
