package app.core;

/** A registry of components; it also serves as the key of the executor its components run on. */
public final class ComponentRegistry {
}
