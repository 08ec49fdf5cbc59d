package app.core;

public final class ProviderRegistrar {
    private ProviderRegistrar() {
    }

    /** Applies options to the binding's entry and makes it found by the filter types they add. */
    public static ProviderBinding register(ProviderBinding binding, ActionProcessor options) {
        // Options must run first. The next line only picks up the filter types present once they
        // have run.
        options.process(binding.binding.entry);
        binding.registry.addFilters(binding.binding);
        return binding;
    }
}
