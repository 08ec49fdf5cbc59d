/*
 * Joins a descriptor's prefix and a name with a dot, accepting only descriptors in the META scope.
 */
package app.core;

public final class QualifiedName {
  public static final String qualify(final String name, final Descriptor desc) {
    Scope scope = Scope.META;
    if (desc.scope != scope) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    // Prefix "a" and name "b" give "a.b".
    return desc.prefix + "." + name;
  }
}
