package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments, as Kotlin sees it.
 */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}
