package app.core;

/**
 * A stream of values, collected into a sink.
 */
public interface ValueSource {
    Object collect(ValueSink sink, ResumeHandle resumeHandle);
}
