package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Collects the pending item changes and saves them through the DAOs; gives the number of changed items. */
class CollectChangesTask(
    private val manager: SaveManager?,
    private val request: LoadRequest,
    private val collector: ChangeCollector,
    private val holder: TaggedHolder,
    private val changes: ItemChanges,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The count is taken first and returned after both saves; a failure in either save throws
        // before it is returned.
        val count = collector.collect()
        holder.saveChanges(changes)
        holder.persistState(changes)
        return count
    }
}

/** Marks the saved changes applied to the page on the main thread. */
class ApplyChangesTask(
    private val holder: TaggedHolder,
    private val changes: ItemChanges,
    private val pageIndex: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        (holder.payload as SaveManager).appliedPage = pageIndex
        return changes
    }
}
