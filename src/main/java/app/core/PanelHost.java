package app.core;

/** A panel and its controller. */
public final class PanelHost {
    /**
     * Typed Object, so callers cast to the controller type they expect.
     */
    public final Object controller;

    public PanelHost(Object controller) {
        this.controller = controller;
    }
}
