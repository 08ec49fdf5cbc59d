package app.core;

/** The upload scheduling configuration (the defaults). */
public final class SchedulingConfigFactory extends WiredFactory {
}
