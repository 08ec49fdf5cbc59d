package app.core;

public class Scope {
    /** The scope of descriptors whose names are qualified by their prefix. */
    public static final Scope META = new Scope();
}
