/*
 * Keeps a listener with the component it was added to and the reflective remove method, so
 * unregister can later call that method on the component with the listener.
 */
package app.core;

import java.lang.reflect.Method;

/** A registered listener and the method that removes it. */
public final class ListenerRegistration {
    public final Method remove;
    public final Object component;
    public final Object listener;

    public ListenerRegistration(Method remove, Object component, Object listener) {
        this.remove = remove;
        this.component = component;
        this.listener = listener;
    }

    public void unregister() throws ReflectiveOperationException {
        // If the remove method itself throws, the exception arrives wrapped in an
        // InvocationTargetException, which is a ReflectiveOperationException.
        remove.invoke(component, listener);
    }
}
