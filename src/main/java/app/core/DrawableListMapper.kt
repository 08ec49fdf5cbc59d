/*
 * Turns each indexed source item into a DrawableItem by calling scope.loadDrawable, keeping the
 * collection's iteration order.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class DrawableListMapper(
    val scope: WarningProvider,
    val drawableSource: LabelProvider,
    val sourceItems: Collection<IndexedItem>
) : suspend (CoroutineScope) -> List<DrawableItem> {

    override suspend fun invoke(coroutineScope: CoroutineScope): List<DrawableItem> {
        // Built once per call, so every item's load in this call uses the same filter.
        val pager = EnabledFilter(
            exceptionAdapter = drawableSource,
            grid = scope.grid
        )
        return sourceItems.map { iteratorItem ->
            val index = iteratorItem.index
            DrawableItem(scope.loadDrawable(pager, index, iteratorItem.source))
        }
    }
}
