/*
 * Wraps a Class and reports its simple name, without the package.
 */
package app.core;

public final class TypeRefImpl implements TypeRef {
	public final Class<?> type;

	public TypeRefImpl(Class<?> type) {
		this.type = type;
	}

	public String simpleName() {
		return type.getSimpleName();
	}
}
