/*
 * Carries one Controller reference, fixed at construction.
 */
package app.core;

/** Holds a controller. */
public final class Host {
    public final Controller controller;

    public Host(Controller controller) {
        this.controller = controller;
    }
}
