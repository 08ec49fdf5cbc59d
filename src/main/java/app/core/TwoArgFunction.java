package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments, usable wherever Kotlin takes one.
 */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
