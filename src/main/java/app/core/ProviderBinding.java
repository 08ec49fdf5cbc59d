package app.core;

/** A binding added to a registry, to which further options can be applied. */
public final class ProviderBinding {
    /**
     * Kept so the registry can index the filters that options add to the binding.
     */
    public final BindingRegistry registry;
    public final BindingWrapper binding;

    public ProviderBinding(BindingRegistry registry, BindingWrapper binding) {
        this.registry = registry;
        this.binding = binding;
    }
}
