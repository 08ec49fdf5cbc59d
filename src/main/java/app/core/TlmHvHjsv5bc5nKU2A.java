package app.core;

/**
 * Base of the app's suspend lambda bodies: its arity and the continuation it was created for.
 * E6p3mIghxwqeobl7HxP runs the body; lOaIX4CEskC8Nr makes a copy bound to another continuation.
 */
public abstract class TlmHvHjsv5bc5nKU2A implements WqxZRZK3hllT0zThc8Kmn {
    public final int arity;
    public final WqxZRZK3hllT0zThc8Kmn completion;

    protected TlmHvHjsv5bc5nKU2A(int arity, WqxZRZK3hllT0zThc8Kmn completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Object E6p3mIghxwqeobl7HxP(Object result);

    public abstract WqxZRZK3hllT0zThc8Kmn lOaIX4CEskC8Nr(WqxZRZK3hllT0zThc8Kmn completion, Object value);
}
