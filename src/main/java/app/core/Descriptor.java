/*
 * Pairs a scope with a string prefix in a holder with final fields.
 */
package app.core;

public final class Descriptor {
    public final Scope scope;
    public final String prefix;

    public Descriptor(Scope scope, String prefix) {
        this.scope = scope;
        this.prefix = prefix;
    }
}
