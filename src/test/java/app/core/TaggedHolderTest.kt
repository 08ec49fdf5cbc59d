/*
 * Exercises TaggedHolder, which is built from an integer tag and usually one extra object, and
 * whose behaviour depends on that pair. Tag 15 builds a header list. Tag 4 with a SaveManager
 * writes pending home-item changes to the database. Tag 3 with a context builds a transport
 * component. Tags 2 and 3 with hosts route a tab action. Tag 1 drives an icon presenter. Tag 5
 * wraps a stream loader. Tag 6, given a class loader, registers a window-layout listener. Each
 * test builds its own holder, so no holder state is shared between tests.
 */
package app.core

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import java.io.IOException
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaggedHolderTest {
    /**
     * The Robolectric application serves as the context for the database, the component and the
     * icon presenter.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun buildsHeaders() {
        val headers = TaggedHolder(15)
        headers.parseHeaderLine("Accept: text/html ")
        // A line that begins with a colon yields an empty name with the rest as the value, as the
        // first pair of the built array shows.
        headers.parseHeaderLine(":authority")
        headers.addPair("accept", "a")
        // Lookup ignores case, and with both "Accept" and "accept" entries present it returns the
        // later one.
        assertEquals("a", headers.lookupValue("ACCEPT"))
        // setHeader drops every case-insensitive match before adding its own pair, so of the three
        // accept-style entries only ACCEPT=b survives.
        headers.setHeader("ACCEPT", "b")
        // The array alternates name and value, in insertion order.
        assertArrayEquals(arrayOf("", "authority", "ACCEPT", "b"), headers.buildArray().namesAndValues)
        assertNull(headers.lookupValue("x"))
        // A name containing a space is refused, as is a value containing a newline below.
        assertThrows(IllegalArgumentException::class.java) { headers.setHeader("a b", "c") }
        assertThrows(IllegalArgumentException::class.java) { headers.setHeader("a", "c\n") }
    }

    @Test
    fun savesHomeItemChanges() {
        val database = HomeDatabase(context, "home.db")
        val db = database.writableDatabase
        // Both flag rows use the stable id of HomeItem(7, 2), so the save has to tell them apart
        // by the flag value.
        for (sql in listOf("INSERT INTO apps VALUES (1, 'a'), (9, 'b')", "INSERT INTO groups VALUES (2, 'g'), (5, 'h')",
            "INSERT INTO widgets VALUES (3, 'w')", "INSERT INTO placements VALUES (7, 0, 0, 0), (8, 0, 0, 1)",
            "INSERT INTO links VALUES (7, 0, 2)", "INSERT INTO flags VALUES (${HomeItem(7, 2).stableId()}, 1), (${HomeItem(7, 2).stableId()}, 2)")) db.execSQL(sql)
        val manager = SaveManager(database)
        manager.pending.add(ItemChanges(listOf(), listOf(), listOf(HomeItem(7, 2)),
            listOf(HomeItem(1, 0), HomeItem(2, 2), HomeItem(3, 1), HomeItem(5, 4)), listOf()))
        val holder = TaggedHolder(4, manager)
        // Runs the save on an IO thread while the test thread keeps control of the main looper.
        val saving = GlobalScope.async(Dispatchers.IO) { holder.loadPages(3, LoadRequest(0)) }
        // Robolectric's main looper runs only when idled, so the loop drains it repeatedly until
        // the background save completes, letting any main-thread work the save posts run.
        while (!saving.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(5, runBlocking { saving.await() })
        // The page number passed to loadPages is recorded as the applied page.
        assertEquals(3, manager.appliedPage)
        // Collects the first column of every row as strings, closing the cursor afterwards.
        fun rows(sql: String) = db.rawQuery(sql, null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        // HomeItem(1, 0), (2, 2) and (3, 1) remove app 1, group 2 and widget 3, while app 9 and
        // group 5 stay.
        assertEquals(listOf("9"), rows("SELECT id FROM apps"))
        assertEquals(listOf("5"), rows("SELECT id FROM groups"))
        assertEquals(listOf<String>(), rows("SELECT id FROM widgets"))
        // Ordered by item id, item 7's placement ends with type 2 and item 8's with type 0.
        assertEquals(listOf("2", "0"), rows("SELECT type FROM placements ORDER BY item_id"))
        assertEquals(listOf("2"), rows("SELECT type FROM links"))
        // Of the two flag rows for item 7, only flag 2 remains.
        assertEquals(listOf("2"), rows("SELECT flag FROM flags"))
    }

    @Test
    fun wiresTransport() {
        // A missing context is rejected when the component is built, with the class name in the
        // message.
        val error = assertThrows(IllegalStateException::class.java) { TaggedHolder(3, null).createComponent() }
        assertEquals("android.content.Context must be set", error.message)
        val component = TaggedHolder(3, context).createComponent()
        val runtime = component.runtimeProvider.get() as TripleHolder
        // The provider caches the runtime, so every get returns the same instance.
        assertSame(runtime, component.runtimeProvider.get())
        val scheduler = runtime.first as Array<*>
        val uploader = runtime.second as Array<*>
        // The scheduler and uploader arrays hold the same objects in these slots, so one instance
        // feeds both.
        assertSame(scheduler[0], uploader[4])
        assertSame(scheduler[3], uploader[2])
        // The application's package name is passed down into a nested array of the scheduler.
        assertEquals(context.packageName, (scheduler[1] as Array<*>)[1])
    }

    @Test
    fun routesTabAndPanelActions() {
        val launcherModel = ModelProvider()
        val tabs = TabController(launcherModel)
        // Tag 2 passes the tab action to the controller as command 4 and returns false.
        assertFalse(TaggedHolder(2, TabHost(tabs)).onTabAction(TabItem(0)))
        assertEquals(4, tabs.lastCommand)
        var flags = 0L
        val panel = object : PanelController {
            override val progress = PanelController.Progress {}
            // The panel always reports itself loaded, so only the updater call matters here.
            override val loadState = PanelController.LoadState { true }
            override val updater = PanelController.Updater { _, f -> flags = f }
            override val loader = object : PanelController.Loader { override suspend fun ensureLoaded(request: LoadRequest) {} }
            override val model: Any = launcherModel
            override suspend fun refresh() {}
        }
        // With a panel host, the same action reaches the panel's updater with flags 5 and also
        // returns false.
        assertFalse(TaggedHolder(3, PanelHost(panel)).onTabAction(TabItem(0)))
        assertEquals(5L, flags)
    }

    @Test
    fun refreshesIcons() {
        val shown = mutableListOf<Drawable>()
        // The Unconfined dispatcher runs launched work straight away on the calling thread, so
        // every icon is shown before the asserts run.
        val scope = object : LaunchScope, CoroutineScope by CoroutineScope(Dispatchers.Unconfined) {}
        val red = ColorDrawable(0xffff0000.toInt())
        val presenter = IconPresenter(context, scope, IconTarget { shown.add(it) }, red)
        val holder = TaggedHolder(1, presenter)
        // The first refresh shows the presenter's starting drawable, red.
        holder.refresh()
        val blue = ColorDrawable(0xff0000ff.toInt())
        // A prepared menu result shows its drawable and also becomes the presenter's source.
        holder.onMenuPrepared(IconResult(blue))
        assertEquals(listOf<Drawable>(red, blue), shown)
        assertSame(blue, presenter.source)
    }

    @Test
    fun syncsPlayerClockBeforeLoading() {
        val errors = mutableListOf<IOException>()
        var continued = 0
        val holder = TaggedHolder(5, StreamLoader({ errors.add(it) }, { continued++ }))
        // RuntimeState is global, so the test sets it explicitly before each start.
        RuntimeState.initialized = false
        holder.onStreamStarted(null, 0, 0)
        // While the runtime is uninitialised, the continue callback is not reached.
        assertEquals(0, continued)
        RuntimeState.initialized = true
        holder.onStreamStarted(null, 0, 0)
        assertEquals(1, continued)
        assertSame(TripleHolder.NO_RETRY, holder.onLoadError(null, IOException("x"), 1))
        // Two errors in total have reached the error callback across the calls above.
        assertEquals(2, errors.size)
    }

    /**
     * Offers add and remove methods that take an Activity and a Consumer; the holder registers
     * through them, as the single listener below shows.
     */
    class WindowComponent {
        val listeners = mutableListOf<Consumer<Any>>()
        fun addWindowLayoutInfoListener(activity: Activity, listener: Consumer<Any>) { listeners.add(listener) }
        fun removeWindowLayoutInfoListener(listener: Consumer<Any>) { listeners.remove(listener) }
    }

    @Test
    fun listensToWindowLayoutReflectively() {
        val component = WindowComponent()
        val layouts = mutableListOf<Any>()
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // The holder is given the test's class loader.
        val registration = TaggedHolder(6, javaClass.classLoader)
            .registerWindowLayoutListener(component, ConsumerTarget(String::class.java), activity, LayoutCallback(2).apply { onLayout = { layouts.add(it!!) } })
        component.listeners.single().accept("folded")
        // The String passes through to onLayout, but the Int is dropped because the ConsumerTarget
        // was built for String.
        component.listeners.single().accept(3)
        assertEquals(listOf<Any>("folded"), layouts)
        registration.unregister()
        // Unregistering removes the listener the holder added.
        assertEquals(0, component.listeners.size)
    }
}
