package app.core;

/**
 * The descriptor of a type whose form never changes.
 */
public class FixedTypeDescriptor implements TypeDescriptor {
}
