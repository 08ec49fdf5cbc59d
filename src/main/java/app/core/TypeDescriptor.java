package app.core;

/**
 * Describes a serialized type.
 */
public interface TypeDescriptor {
}
