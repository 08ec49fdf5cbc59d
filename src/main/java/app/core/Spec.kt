/*
 * Wraps the map of named values that make up a spec.
 */
package app.core

class Spec(val values: Map<String, Any?>)
