/*
 * Keeps an integer kind and an untyped payload, and each role-specific method casts the payload to
 * the one type it needs, so only the methods matching the constructor used will work. Header
 * methods keep names and values alternately in an ArrayList<String>: setHeader removes every
 * case-insensitive match before appending, and lookupValue reads the newest pair. The layout
 * methods measure children and parent through a ListLayoutManager payload. The save methods write
 * moved or removed items to database DAOs and report any SQLException instead of throwing. Other
 * methods forward loader, session, binder, scroll and UI events to the payload object.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.database.SQLException
import android.view.View
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import androidx.media3.exoplayer.drm.DrmSession
import androidx.profileinstaller.ProfileInstallReceiver
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.ConcurrentModificationException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * One instance serves a single role, although it implements many callback interfaces; calling a
 * method meant for another role fails on the payload cast.
 */
class TaggedHolder(

    // Selects the role of this holder and how payload is interpreted.
    @JvmField
    val kind: Int,

    @JvmField
    var payload: Any?,

    ) : ItemViewProvider, ScrollListener, ScrollableContent, RetryPolicy, MediaStateListener, ResultCallback, ActionCallback, ValueCallback, SelectionListener, DataObserver, EventSink {

    companion object {
        /**
         * Sits after FormatRules.BASE in the default RuleChain built by the Int constructor.
         */
        @JvmField
        val EMPTY = IndexedRule(19)
    }

    /**
     * Only the request is kept, as payload with kind 29; accept later writes it into the binder
     * transaction.
     */
    constructor(api: ClientApi, request: RequestData) : this(29, request)

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * LiveData's observeForever keeps the StateObserver registered without a lifecycle owner, so
     * it receives state changes for as long as it stays attached.
     */
    constructor(provider: ModelProvider, handler: StateHandler) : this(0, handler) {
        val observer = StateObserver(0, this)
        (provider as LauncherModel).state.observeForever(observer)
    }

    constructor(storage: StorageRef, options: StorageOptions) : this(18, storage)

    /**
     * kind 15 gives an empty header list with room for 20 entries, which is 10 name/value pairs;
     * kind 22 gives a VisibilityState; any other kind gives a RuleChain of BASE followed by EMPTY.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            15 -> {
                payload = ArrayList<Any>(20)
            }

            22 -> {
                this.payload = VisibilityState()
            }

            else -> {
                val rules = arrayOf<FormatRule>(FormatRules.BASE, EMPTY)
                val chain = RuleChain(10)
                chain.rules = rules
                payload = chain
            }
        }
    }

    constructor(text: EditText) : this(
        12, CompositeHelper(text)
    )

    /**
     * Zero core threads, no practical maximum and a SynchronousQueue mean each task is handed
     * straight to an idle thread or a new one, and idle threads end after 60 seconds.
     */
    constructor(threadFactory: NamedThreadFactory) : this(
        26,

        ThreadPoolExecutor(
            0,

            Int.MAX_VALUE,

            60,

            TimeUnit.SECONDS,

            SynchronousQueue<Runnable>(), threadFactory
        )
    )

    override fun findViewAt(position: Int): View? = (payload as ListLayoutManager).getChildAt(position)

    fun getSpanCount(): Int {
        return 1
    }

    override fun refresh() {
        val presenter = payload as IconPresenter
        CoroutineBuilders.launch((presenter.scope as LaunchScope?), null, IconRefreshJob(presenter, null), 3)
    }

    /**
     * Both checks run before the list is touched, and removeKey drops all earlier values, so the
     * name ends up with exactly one value at the end of the list.
     */
    fun setHeader(name: String, value: String) {
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        removeKey(name)
        addPair(name, value)
    }

    /**
     * Needs a Context payload and throws IllegalStateException when it is null.
     */
    fun createComponent(): TransportComponent {
        val context = payload as Context? ?: throw IllegalStateException("${Context::class.java.canonicalName} must be set")
        return TransportComponent().also {

            it.executorProvider = ProviderCache.cached(ExecutorModuleFactory.INSTANCE)

            it.contextFactory = ContextInstanceFactory(
                context
            )

            // also returns the context factory itself, so the let block below receives it.
            // schemaManagerFactory must be set before eventStoreProvider, which takes it as an
            // argument.
            it.contextFactory.also { factory ->

                it.backendRegistryProvider = ProviderCache.cached(
                    CompositeHelper(factory, 12,

                        ContextValueFactory(factory, 0))
                )

                it.schemaManagerFactory = KeyedFactory(24, factory)

                it.eventStoreProvider = ProviderCache.cached(
                    PairedFactory(
                        it.schemaManagerFactory, 16,

                        ProviderCache.cached(
                            ContextValueFactory(factory, 1)
                        )
                    )
                )

            }.let { factory ->

                val config = SchedulingConfigFactory()

                // The event store provider is passed in several positions of the scheduler,
                // uploader and initializer factories, so they all share the one cached instance.
                // runtimeProvider is assigned last because it needs all three.
                val workScheduler = WorkSchedulerFactory(factory, it.eventStoreProvider, config, 19)

                val scheduler = DefaultSchedulerFactory(
                    it.executorProvider,
                    it.backendRegistryProvider, workScheduler,
                    it.eventStoreProvider,
                    it.eventStoreProvider
                )

                val uploader = UploaderFactory(
                    factory,
                    it.backendRegistryProvider,
                    it.eventStoreProvider,
                    workScheduler,
                    it.executorProvider,
                    it.eventStoreProvider,
                    it.eventStoreProvider
                )

                val initializer = WorkInitializerFactory(
                    it.executorProvider,
                    it.eventStoreProvider, workScheduler,
                    it.eventStoreProvider
                )

                val runtimeFactory = TripleHolder(scheduler, uploader, initializer, 24)

                it.runtimeProvider = ProviderCache.cached(runtimeFactory)
            }
        }
    }

    fun dispatchItems(group: ItemGroup, list: ArrayList<*>) {

        val batch = ItemBatch(group, list)

        (payload as ItemDispatcher).submit(batch)
    }

    /**
     * Right content edge: width 1080 with right padding 16 gives 1064.
     */
    override fun getParentEnd(): Int {
        val manager = (payload as ListLayoutManager)
        return manager.width - manager.getPaddingRight()
    }

    /**
     * For each moved item, updates its placement and link rows by type and id, then clears flags 1
     * and 3 for its stable id. An SQLException ends the loop; rows already written for earlier
     * items stay written.
     */
    fun persistState(changes: ItemChanges) {

        val manager = payload as SaveManager

        val flags = (manager.database.flagDao())

        val database = manager.database

        val placements = database.placementDao()

        val links = database.linkDao()

        try {

            for (item in changes.moved) {

                val id = item.id

                val type = item.type

                placements.update(type, id)

                (links as LinkDaoImpl).update(type, item.id)

                val stableId = item.stableId()

                flags.clear(stableId, 1)

                flags.clear(stableId, 3)

            }

        } catch (e: SQLException) {
            ErrorReporter.report(e)
        }
    }

    /**
     * Forwards the error to the loader's listener and always returns NO_RETRY, whatever errorCount
     * is.
     */
    override fun onLoadError(loadable: LoadableTask?, error: IOException, errorCount: Int): LoadErrorAction {
        ((payload as StreamLoader).listener as LoadListener).onError(error)
        return TripleHolder.NO_RETRY
    }

    /**
     * Start includes the left margin: decorated left 100 with margin 8 gives 92.
     */
    override fun getChildStart(view: View): Int {
        val layoutParams = view.layoutParams as ListLayoutParams
        return ListLayoutManager.getDecoratedLeft(view) - layoutParams.leftMargin
    }

    fun hasKey(name: String): Boolean {
        return false
    }

    fun getSessionException() = (payload as DrmSession.DrmSessionException?)

    fun getUuid() = DrmSchemes.SCHEME_UUID

    /**
     * Kind 2 sends TabCommand code 4 through the tab controller; any other kind sends PanelCommand
     * code 5. Both branches return false.
     */
    override fun onTabAction(item: TabItem) = when (kind) {

        2 -> (payload as TabHost).controller.let {
            (it.model as LauncherModel).execute(TabCommand(it, 4))
        }.let {
            false
        }

        else -> {
            (payload as PanelHost).let {
                it.controller as PanelController
            }.let {
                (it.model as LauncherModel).execute(PanelCommand(it, 5))
            }.let {
                false
            }
        }
    }

    override fun onProgress(i: Int) {}

    /**
     * Converts the source to a drawable with the presenter's resources on the calling thread, then
     * launches ApplyIconJob in the presenter scope.
     */
    override fun onMenuPrepared(result: IconResult) {

        val source = result.source

        val presenter = payload as IconPresenter

        val drawable = IconDrawables.toDrawable(source, presenter.context.resources)

        CoroutineBuilders.launch(

            (presenter.scope as LaunchScope?),

            null,

            ApplyIconJob(
                (presenter.target as IconTarget?), drawable
                , presenter, null
            ), 3
        )
    }

    /**
     * Walks the names backward in steps of 2, so the most recently added matching pair wins. For
     * [a,1,b,2,A,3] and "a", index 4 matches first and "3" is returned. Returns null when nothing
     * matches.
     */
    fun lookupValue(name: String): String? {
        val list = payload as ArrayList<String>
        ProgressionUtil.lastElement(list.size - 2, 0, -2).let {
            for (i in list.size.minus(2) downTo it step 2) {
                if (name.equals(list[i], true)) {
                    return list[i + 1]
                }
            }
            return null
        }
    }

    override fun getParentStart() = (payload as ListLayoutManager).getPaddingLeft()

    override fun onFractionChanged(i: Int, f: Float) {}

    /**
     * A zero velocity returns false without stopping anything. Otherwise the running animation is
     * aborted before the fling, and the velocity is truncated, so 1500.7 becomes 1500.
     */
    override fun onFling(f: Float) = run { if (f != 0f) { stopScroll(); (payload as NestedScrollView).fling(f.toInt()); true } else false }

    override fun onDataReady(loadable: LoadableTask?, elapsed: Long, duration: Long, released: Boolean) {}

    /**
     * An empty removal set returns before touching the database. Ids are grouped by type, with 0
     * going to apps, 2 to groups and 1 to widgets; a group may be empty. An SQLException in one
     * deleteAll skips the later ones.
     */
    fun saveChanges(changes: ItemChanges) {

        val removed = changes.removed

        if (removed.isEmpty()) return

        val manager = payload as SaveManager

        try {

            ArrayList<Int>().apply {

                removed.forEach {

                    if (it.type == 0) {
                        add(it.id)
                    }
                }

                manager.database.appDao().deleteAll(this)

            }

            ArrayList<Int>().apply {

                removed.forEach {

                    if (it.type == 2) {
                        add(it.id)
                    }
                }

                manager.database.groupDao().deleteAll(this)

            }

            ArrayList<Int>().apply {

                removed.forEach {

                    if (it.type == 1) {
                        add(it.id)
                    }
                }

                manager.database.widgetDao().deleteAll(this)

            }

        } catch (e: SQLException) {
            ErrorReporter.report(e)
        }

    }

    // Names and values are stored alternately, so a match removes two entries.
    fun removeKey(name: String) {
        val list = payload as ArrayList<String>
        var i = 0
        while (i < list.size) {
            if (name.equals(list[i], true)) {
                list.removeAt(i)
                list.removeAt(i)
                // Cancels the step below so i stays put and checks the pair that shifted down. For
                // [a,1,A,2], index 0 matches twice and the list ends empty.
                i -= 2
            }
            i += 2
        }
    }

    /**
     * Negates the compat vertical scroll factor, so the sign is reversed from the view's own
     * value.
     */
    override fun getScrollFactor() = (payload as NestedScrollView).getVerticalScrollFactorCompat().unaryMinus()

    override fun stopScroll() {
        val nestedScrollView = payload as NestedScrollView
        nestedScrollView.mScroller.abortAnimation()
    }

    /**
     * The binder is written before the request, and the receiving side must read the Parcel in
     * that same order. The transaction uses code 3.
     */
    override fun accept(o: Any?, o1: Any?) {
        val client = o as ServiceClient
        val resultSource = o1 as ResultSource?
        val binder = ResultBinder(resultSource, 2)
        val request = payload as RequestData?
        val proxy = client.getService() as ServiceProxy
        val data = proxy.obtainData()
        data.writeStrongBinder(binder)
        ParcelHelper.writeParcelable(data, request)
        proxy.transact(data, 3)
    }

    override fun onReceiveResult(resultCode: Int, serializable: Serializable?) {
        // For codes 6, 7 and 8 the serializable must be a Throwable or null, or the cast throws.
        // Every code is then passed on to the receiver.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            val e: Throwable? = serializable as Throwable?
        }
        val profileInstallReceiver = payload as ProfileInstallReceiver
        profileInstallReceiver.setResultCode(resultCode)
    }

    /**
     * A null result completes at once without touching the session. Otherwise the session must be
     * open; its stored entry for the key is cleared and its completion is set to null.
     */
    override fun onFetchResult(result: Any?): PendingTask {

        if (result as FetchResult? == null) {
            return RuntimeState.forResult(null)
        }

        val wrapper = payload as SessionWrapper

        SessionState.ensureOpen(wrapper.session as SessionState?)

        val state = wrapper.session as SessionState

        (state.store as SessionStore).update(
            (state.entry as TripleHolder).first as SessionKey?, null
        )

        (state.completion as ResultSource).setResult(null)

        return RuntimeState.forResult(null)
    }

    /**
     * The initialized flag is read under RuntimeState.LOCK. When it is false, loading stops and
     * the listener gets an IOException that wraps a ConcurrentModificationException.
     */
    override fun onStreamStarted(loadable: LoadableTask?, elapsed: Long, duration: Long) {
        val loader = payload as StreamLoader
        if (synchronized((RuntimeState.LOCK)) {
                RuntimeState.initialized
            }) {
            loader.continueLoading()
        } else {
            val e = IOException(ConcurrentModificationException())
            (loader.listener as LoadListener).onError(e)
        }
    }

    fun getSettings(): SettingsInfo? = null

    override fun onCount(i: Int) {}

    /**
     * Copies the current pairs into an array, so later list changes do not reach the HeaderList.
     */
    fun buildArray() = (payload as ArrayList<String>).toTypedArray().let { HeaderList(it) }

    /**
     * A found colon splits name from value, so "Host:x" gives ("Host","x"). Without one, a leading
     * colon is dropped and the name is empty, and any other line becomes the value. An empty line
     * with no colon throws on line[0].
     */
    fun parseHeaderLine(line: String) = StringHelpers.indexOfChar(line, ':', 1, 4).let {
        when {
            it != -1 -> addPair(line.substring(0, it), line.substring(it + 1))
            line[0] == ':' -> addPair("", line.substring(1))
            else -> addPair("", line)
        }
    }

    fun onEvent(event: UiEvent) {}

    /**
     * expandState must be non-null, or !! throws a NullPointerException. Always returns true.
     */
    override fun setExpanded(expanded: Boolean): Boolean {
        (payload as ExpandableSection).content.expandState!!.expanded = expanded
        return true
    }

    fun dispatchRefresh() {
        (payload as RefreshHost).let {
            it.controller.requestRefresh()
        }
    }

    /**
     * Only marks items visible; false leaves the state unchanged.
     */
    fun applyVisibility(i: Int, visible: Boolean) {
        val state = payload as VisibilityState
        when (visible) {
            true -> state.markVisible(i)
            else -> null
        }
    }

    fun onSelectionChanged(event: UiEvent) {}

    // Collects the pending item changes, then hands them on to be applied; returns the collection result.
    suspend fun loadPages(pageIndex: Int, request: LoadRequest): Any? {
        val collector = ChangeCollector(payload as SaveManager?)
        val changes = ItemChanges(collector.insertions, collector.updates, collector.moves, collector.deletions, collector.reorders)
        val ioDispatcher = IoDispatcher.INSTANCE
        val collectTask = CollectChangesTask(payload as SaveManager?, request, collector, this, changes, null)
        // Collection runs on the IO dispatcher and suspends until done. Its result is what the
        // caller gets back.
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            CoroutineBuilders.withContext(ioDispatcher, collectTask, continuation)
        }
        val mainDispatcher = MainDispatcherHolder.dispatcher
        val applyTask = ApplyChangesTask(this, changes, pageIndex, null)
        // Applying runs afterward on the main dispatcher with the same changes object, and it
        // completes before the result is returned.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            CoroutineBuilders.withContext(mainDispatcher, applyTask, continuation)
        }
        return result
    }

    override fun getChildEnd(view: View): Int {
        val layoutParams = view.layoutParams as ListLayoutParams
        return ListLayoutManager.getDecoratedRight(view) + layoutParams.rightMargin
    }

    // Registers a proxied Consumer through reflection and returns a handle for removing it again.
    fun registerWindowLayoutListener(component: Any, target: ConsumerTarget, activity: Activity, callback: LayoutCallback): ListenerRegistration {

        val handler = ConsumerHandler(target, callback)

        val loader = payload as ClassLoader

        // The same Consumer class from the payload loader backs the proxy and both reflective
        // lookups, so the method signatures match the proxy's type.
        val proxy = Proxy.newProxyInstance(
            loader, arrayOf(loader.loadClass("java.util.function.Consumer")), handler
        )

        component.javaClass.getMethod(
            "addWindowLayoutInfoListener", Activity::class.java, loader.loadClass("java.util.function.Consumer")
        ).invoke(component, activity, proxy)

        // The remove method is looked up now and stored with this exact proxy, since removal must
        // pass the same listener instance that was added.
        val method = component.javaClass.getMethod(
            "removeWindowLayoutInfoListener", loader.loadClass("java.util.function.Consumer")
        )

        return ListenerRegistration(method, component, proxy)
    }

    /**
     * Appends the name and then the value, which keeps names at even and values at odd indexes for
     * the lookup and removal loops.
     */
    fun addPair(name: String, value: String) {
        val list = payload as ArrayList<String>
        list.add(name)
        list.add(StringHelpers.trimmed(value).toString())
    }
}
