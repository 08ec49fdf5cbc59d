package app.core;

/** Provides one dependency. */
public interface DependencyProvider {
}
