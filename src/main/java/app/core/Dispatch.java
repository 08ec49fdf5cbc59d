package app.core;

import android.os.Handler;

import java.util.function.Consumer;

/** A player session's dispatch: the session, the handler it posts on, and who receives its messages. */
public final class Dispatch {
    /**
     * The field is typed Object, but the constructor takes only a Session and a Handler.
     */
    public final Object payload;
    public final Object target;
    public final Consumer<Message> receiver;

    public Dispatch(Session payload, Handler target, Consumer<Message> receiver) {
        this.payload = payload;
        this.target = target;
        this.receiver = receiver;
    }
}
