/*
 * Carries one Dispatch reference, fixed at construction.
 */
package app.core;

/** Holds a dispatch. */
public final class Holder {
    public final Dispatch dispatch;

    public Holder(Dispatch dispatch) {
        this.dispatch = dispatch;
    }
}
