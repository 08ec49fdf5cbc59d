package app.core;

/** Builds one component from its dependencies. */
public interface ComponentFactory {
    /**
     * Returns the component built from what the given resolver supplies.
     */
    Object create(DependencyResolver dependencyResolver);
}
