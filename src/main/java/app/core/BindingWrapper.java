/*
 * Each create call runs the entry's factory with the whole registry as input, so the factory can
 * look up its own dependencies.
 */
package app.core;

/** Creates the instances of one binding. */
public final class BindingWrapper {
    public final BindingEntry entry;
    public final int flags;

    public BindingWrapper(BindingEntry entry, int flags) {
        this.entry = entry;
        this.flags = flags;
    }

    public Object create(BindingRegistry registry) {
        return entry.factory.process(registry);
    }
}
