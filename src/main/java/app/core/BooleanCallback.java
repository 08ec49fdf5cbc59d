/*
 * Callback that takes one boolean and answers with a boolean result.
 */
package app.core;

public interface BooleanCallback {
  boolean accept(boolean value);
}
