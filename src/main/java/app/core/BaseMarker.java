/*
 * Empty abstract base with no members; subclasses gain only Object behavior.
 */
package app.core;

public abstract class BaseMarker {
}
