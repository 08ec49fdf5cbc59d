package app.core;

/**
 * A system service as the app holds it.
 */
public interface ServiceProvider {
}
