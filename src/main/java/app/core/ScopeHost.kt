package app.core

import kotlinx.coroutines.CoroutineScope

/** Something that owns a coroutine scope its clicks run in. */
open class ScopeHost(@JvmField val scope: CoroutineScope)
