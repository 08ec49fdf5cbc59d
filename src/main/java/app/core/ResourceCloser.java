/*
 * AutoCloseable adapter that forwards close to the wrapped ClosableResource.
 */
package app.core;

public final class ResourceCloser implements AutoCloseable {
    public final ClosableResource resource;

    public ResourceCloser(ClosableResource resource) {
        this.resource = resource;
    }

    @Override
    public final void close() {
        this.resource.close();
    }
}
