package app.core;

/** Processes one input and gives a result. */
public interface ActionProcessor {
    /**
     * Input and result are untyped; each implementation casts the input itself.
     */
    Object process(Object input);

    /** The same call under the name that function-style callers use. */
    default Object invoke(Object input) {
        return process(input);
    }
}
