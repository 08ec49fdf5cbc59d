package app.core;

/**
 * What resolving a titled item against a dialog gives.
 */
public interface ItemResult {
}
