package app.core;

/** Tells which numbers of an enum field are known. */
public final class ValueVerifier {
    /**
     * One shared instance; the class has no state, so it can be reused.
     */
    public static final ValueVerifier DEFAULT = new ValueVerifier();
}
