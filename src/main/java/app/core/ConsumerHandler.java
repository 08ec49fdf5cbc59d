/*
 * Serves as the handler of a dynamic proxy that stands for a Consumer, and routes each call by its
 * method name.
 */
package app.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** A proxied Consumer: accept() of a value of the target's type goes to the callback. */
public final class ConsumerHandler implements InvocationHandler {
    public final ConsumerTarget target;
    public final LayoutCallback callback;

    public ConsumerHandler(ConsumerTarget target, LayoutCallback callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "accept":
                // Values of any other type are dropped without a call, so the callback only sees
                // the target type.
                if (target.type.isInstance(args[0])) {
                    callback.onLayoutChanged(args[0]);
                }
                return null;
            case "equals":
                // Identity equality and hash, since the proxy has no state of its own to compare.
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "ConsumerHandler(" + callback + ")";
            default:
                // Any other method fails rather than quietly returning a default.
                throw new UnsupportedOperationException(method.getName());
        }
    }
}
