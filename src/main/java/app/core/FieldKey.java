package app.core;

import java.lang.annotation.Annotation;
import java.util.Map;

/** A field's name and its annotations (the protobuf tag among them). */
public final class FieldKey {
    public final String name;
    public final Map<Class<?>, Annotation> properties;

    public FieldKey(String name, Map<Class<?>, Annotation> properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public String toString() {
        // Only the annotation values are listed, not their classes. properties must not be null.
        return "FieldKey{name=" + name + ", properties=" + properties.values() + "}";
    }
}
