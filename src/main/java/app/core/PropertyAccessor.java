package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * A mutable property reference; subclasses read and write through the owner's accessors.
 */
public abstract class PropertyAccessor extends MutablePropertyReference1Impl {
    public PropertyAccessor(Class owner, String name, String signature) {
        // The trailing 0 is the flags argument of the Kotlin base class.
        super(owner, name, signature, 0);
    }
}
