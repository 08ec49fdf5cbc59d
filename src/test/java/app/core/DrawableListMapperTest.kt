/*
 * Runs DrawableListMapper on three items and checks the result. It expects one DrawableItem per
 * IndexedItem, in input order, even though later items finish loading first. It also checks that
 * every load received one shared EnabledFilter built from the label provider and the provider's
 * grid, and that an empty list maps to an empty list.
 */
package app.core

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawableListMapperTest {
  @Test
  fun oneDrawablePerItemInOrderThroughOneSharedFilter() = runBlocking {
    val labels = object : LabelProvider {}
    val filters = mutableSetOf<EnabledFilter>()
    val provider = object : WarningProvider {
      override val grid: Any = "4x5"

      override suspend fun loadDrawable(filter: EnabledFilter, index: Int, source: Any?): Drawable {
        assertTrue(filter.exceptionAdapter === labels && filter.grid == "4x5")
        filters += filter
        // The delay is 5, 4 and 3 ms for indexes 0, 1 and 2, so the last item finishes first. The
        // result order must therefore come from the input list, not from completion order.
        delay((5 - index).toLong())
        return ColorDrawable(source as Int)
      }
    }
    val items = listOf(IndexedItem(0, 0xFF0000), IndexedItem(1, 0x00FF00), IndexedItem(2, 0x0000FF))
    val drawables = DrawableListMapper(provider, labels, items).invoke(this)
    // Masking with 0xFFFFFF keeps only the RGB bits, so the comparison ignores whatever alpha the
    // drawable reports.
    assertEquals(listOf(0xFF0000, 0x00FF00, 0x0000FF), drawables.map { (it.drawable as ColorDrawable).color and 0xFFFFFF })
    // The set collapses filters that are equal, so a size of one means all three loads got the
    // same filter.
    assertEquals(1, filters.size)
    assertEquals(emptyList<DrawableItem>(), DrawableListMapper(provider, labels, emptyList()).invoke(this))
  }
}
