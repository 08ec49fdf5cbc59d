package app.core;

/**
 * Describes the type it serializes.
 */
public interface DescriptorProvider {
    TypeDescriptor getDescriptor();
}
