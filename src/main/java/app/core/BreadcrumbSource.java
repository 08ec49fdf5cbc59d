package app.core;

/** Hands analytics events to a crash-report sink. */
public interface BreadcrumbSource {
    /**
     * Takes the sink that later analytics events are handed to.
     */
    void setSink(EventLogger sink);
}
