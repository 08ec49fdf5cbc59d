package app.core;

/** Makes an empty object of the type it was made for. */
public interface ObjectFactory {
    Object newEnumSet();
}
