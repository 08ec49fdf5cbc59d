/*
 * Marker interface that TypeRefImpl implements around a Class.
 */
package app.core;

public interface TypeRef {
}
