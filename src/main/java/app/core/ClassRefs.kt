package app.core

import kotlin.reflect.KClass

/** The Kotlin class of a Java class, as dependency lookups take it. */
object ClassRefs {
    @JvmStatic
    fun <T : Any> of(type: Class<T>): KClass<T> = type.kotlin
}
