package app.core;

/**
 * A stream of values, collected into a sink.
 */
public interface ValueSource {
    Object collect(ValueSink sink, ResumeHandle resumeHandle);

    /** Makes one value; a source that only streams has none to make. */
    default Object produce() throws Exception {
        // Callers that need one value must use a source that overrides this.
        throw new UnsupportedOperationException("This source only streams its values");
    }
}
