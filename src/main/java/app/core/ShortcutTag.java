/*
 * Empty marker interface; it declares no methods for implementers to supply.
 */
package app.core;

public interface ShortcutTag {
}
