/*
 * Declares an empty interface, so it adds no methods to the types that implement it.
 */
package app.core;

public interface FusedSource {
}
