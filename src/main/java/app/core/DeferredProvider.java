package app.core;

/** The kind of dependency a component looks up only when it needs it. */
public interface DeferredProvider {
}
