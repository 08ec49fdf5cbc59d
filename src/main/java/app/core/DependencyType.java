package app.core;

/** The kind of dependency a component collects every instance of. */
public interface DependencyType {
}
