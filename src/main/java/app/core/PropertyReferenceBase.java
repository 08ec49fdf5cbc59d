package app.core;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * A read-only property reference; subclasses read through the owner's getter.
 */
public abstract class PropertyReferenceBase extends PropertyReference1Impl {
    public PropertyReferenceBase(Class owner, String name, String signature) {
        // Flags are 0 here too, as in PropertyAccessor.
        super(owner, name, signature, 0);
    }
}
