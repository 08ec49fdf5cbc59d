/*
 * Shows a scrollable grid of downloadable wallpapers and lets a wallpaper be expanded over the
 * grid and collapsed back into its thumbnail. onCreate applies the theme, binds the views, wires
 * insets and rubber-band overscroll, and installs the layout manager and adapter. It registers two
 * back-press callbacks and then launches a coroutine with LoadWallpapersBlock. loadWallpapers
 * fetches the manifest on the IO dispatcher through fetchManifest and submits either the
 * wallpapers or an error row to the adapter, followed by two link rows; an unreachable server also
 * schedules a retry. collapseWallpaper and onWallpaperExpanded share expandedWallpaper, largeFab
 * and windowController to switch the system bar appearance and the floating button as a wallpaper
 * opens and closes.
 */
package dralalio.launcher.theming.wallpapers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.core.ActivityAction
import app.core.ActivityCallbacks
import app.core.ActivityCompanion
import app.core.BackPressCallback
import app.core.CallbackUtils
import app.core.ClipAnimatorListener
import app.core.ErrorItem
import app.core.ErrorItemAction
import app.core.ExpandedWallpaper
import app.core.ExtraState
import app.core.FabClickListener
import app.core.WallpaperCollector
import app.core.WallpaperItem
import app.core.WallpaperViewModel
import app.core.FeatureFlags
import app.core.InsetsCallback
import app.core.InsetsCompat
import app.core.InsetsHelper
import app.core.LayoutChangeCallback
import app.core.LazyDependency
import app.core.LinkAction
import app.core.LinkItem
import app.core.LoadWallpapersBlock
import app.core.LoadingAnimationController
import app.core.PendingRequest
import app.core.ResourceContext
import app.core.RetryLoadBlock
import app.core.RubberBandEdgeEffectFactory
import app.core.Screen
import app.core.ShortcutTag
import app.core.SystemBarsController
import app.core.ThemeBinding
import app.core.ThemeColors
import app.core.ViewUtils
import app.core.WallpaperAdapter
import app.core.WallpaperCloseCallback
import app.core.WallpaperSpanSizeLookup
import app.core.WidgetType
import app.core.WindowHelper
import dralalio.launcher.R
import dralalio.launcher.theming.ThemeManager
import dralalio.launcher.ui.MotionLayoutRubberBandChild
import dralalio.launcher.ui.RubberBandLayout
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperCollectionActivity : ResourceContext() {
    var extraState: ExtraState? = null
    /**
     * Set once in onCreate from the decor's light status bar flag; collapseWallpaper uses it to
     * restore both the status and navigation bar appearance.
     */
    var isNavBarTransparent = false
    var bottomGuideline: Guideline? = null
    lateinit var recyclerView: RecyclerView
    var headerTextView: TextView? = null
    lateinit var loadingController: LoadingAnimationController
    lateinit var wallpaperExpanded: ImageView
    lateinit var largeFab: FloatingActionButton
    /**
     * When non-null, collapseWallpaper animates the expanded image back to this entry's thumbnail;
     * when null it only hides the image view.
     */
    var expandedWallpaper: ExpandedWallpaper? = null
    /**
     * Non-null while a retry coroutine is scheduled. loadWallpapers cancels it and sets it to null
     * after a successful load, and checks it for null before launching another.
     */
    var retryJob: Job? = null
    lateinit var windowController: SystemBarsController
    var statusListener: BackPressCallback? = null
    lateinit var toolbarController: BackPressCallback
    lateinit var motionLayout: MotionLayoutRubberBandChild
    lateinit var rubberBandLayout: RubberBandLayout
    lateinit var rootView: ViewGroup
    var pendingRequest: PendingRequest? = null
    lateinit var wallpaperAdapter: WallpaperAdapter
    var isScrolling = false
    @JvmField var selectedWallpaper: WallpaperItem? = null
    @JvmField var customSelected = false
    @JvmField var collector: WallpaperCollector? = null
    @JvmField var viewModel: WallpaperViewModel? = null
    override val screen: Screen = Screen.NIAGARA_WALLPAPERS
    /**
     * The three lazies are initialized under a lock on first access; only shortcutTagLazy is read
     * here, cast to ShortcutTag when a failure is reported.
     */
    val dependencyLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyDependency(this, 1))
    val shortcutTagLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyDependency(this, 2))
    val componentLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyDependency(this, 3))
    /**
     * This is a property initializer, so themeProvider() and dependencyResolver() are called while
     * the activity is being constructed, before onCreate.
     */
    val themeBinding: ThemeBinding = ThemeBinding(
        themeProvider() as ThemeManager,
        16,
        dependencyResolver()
    )

    init {
        registerCallback(ActivityCallbacks(this), CallbackUtils(0))
    }

    companion object : ActivityCompanion {
        @JvmStatic
        suspend fun loadWallpapers(activity: WallpaperCollectionActivity) {
            // The same widget type is passed to both submitWallpapers and submitErrors, so the
            // success and error lists are submitted with the same value.
            val autoSubmitShimmer = WidgetType.DEFAULT
            // The loading animation is tinted with the theme's onBackgroundColor, resolved from
            // the animation view's own context.
            activity.loadingController.show(
                ViewUtils.resolveColorAttr(
                    activity.loadingController.animationView.context,
                    R.attr.onBackgroundColor
                )
            )

            // Both link rows follow the wallpapers on success and the error row on an unreachable
            // server, so they stay reachable when loading fails.
            val additionalViewHolders = buildList {
                add(LinkItem(
                    R.string.wallpaper_collection_external_wallpapers,
                    null,
                    R.drawable.ic_ip_act_launch,
                    ActivityAction(activity, 2)
                ))
                add(LinkItem(
                    R.string.klwp_integration,
                    R.string.klwp_integration_summary,
                    R.drawable.ic_ip_app_org_kustom_widget,
                    LinkAction(20)
                ))
            }

            // A failure here can only be a ServerConnectionException, because fetchManifest
            // rethrows every other throwable and that exception ends this coroutine.
            val result = activity.fetchManifest()
            result.onSuccess { manifest ->
                activity.retryJob?.cancel(null)
                // The floating button's click listener is attached only after a manifest has
                // loaded.
                activity.largeFab.setOnClickListener(FabClickListener(15, activity))
                activity.loadingController.hide()
                activity.wallpaperAdapter.submitWallpapers(
                    autoSubmitShimmer,
                    manifest.wallpapers,
                    additionalViewHolders
                )
                // Scrolls back to the first row so the replaced list is shown from the top.
                activity.recyclerView.layoutManager?.scrollToPosition(0)
                activity.retryJob = null
            }
            // On success exceptionOrNull() is null, so the method returns here. The cast cannot
            // fail because fetchManifest wraps nothing else.
            val e = result.exceptionOrNull() as ServerConnectionException? ?: return
            val errorItem = ErrorItem(ErrorItemAction(activity, 12, e))
            // Keeps the loading animation on screen for another 500 ms before the error state
            // replaces it.
            delay(500)
            activity.loadingController.hide()
            // Only an unreachable server gets an error row and an automatic retry. Other
            // connection failures are passed to reportFailure, and the adapter keeps its current
            // contents.
            if (e is ServerUnreachableException) {
                activity.wallpaperAdapter.submitErrors(
                    Collections.singletonList(errorItem),
                    autoSubmitShimmer,
                    additionalViewHolders
                )
                if (activity.retryJob == null) // only schedule a retry job if there isn't one scheduled
                    activity.retryJob = activity.lifecycleScope.launch(
                        block = RetryLoadBlock(activity, null)
                    )
            } else {
                CallbackUtils.reportFailure(
                    (activity.shortcutTagLazy.value as ShortcutTag),
                    e
                )
                activity.loadingController.hide()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before setContentView so that the layout inflates with the black
        // or default style. The navbar overlay is then applied with force set to true, so its
        // attributes override those of the chosen style.
        setTheme(
            if ((themeProvider() as ThemeManager).themeState.value.isBlackTheme) {
                R.style.DefaultTheme_Black
            } else {
                R.style.DefaultTheme
            }
        )
        theme.applyStyle(R.style.ThemeOverlay_Navbar_Transparent, true)
        // With the decor no longer fitting system windows, insets are handled by hand: through
        // InsetsHelper on motionLayout and through the listener set on rootView below.
        WindowHelper.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.wallpapers_activity)
        rootView = findViewById(R.id.root_view) as ViewGroup
        windowController = SystemBarsController(window, window.decorView)
        bottomGuideline = findViewById(R.id.guideline_bottom)
        rubberBandLayout = findViewById(R.id.rubber_band_layout)
        headerTextView = findViewById(R.id.header_text_view)
        recyclerView = findViewById(R.id.recycler_view)
        loadingController = LoadingAnimationController(
            lifecycleScope,
            11,
            findViewById<LottieAnimationView>(R.id.loading_animation_view)
        )
        wallpaperExpanded = findViewById(R.id.wallpaper_expanded)
        largeFab = findViewById(R.id.large_fab)
        val toolbarBackground = findViewById<View?>(R.id.toolbar_background)
        motionLayout = findViewById(R.id.motion_layout)
        InsetsHelper.applyInsets(motionLayout, InsetsCallback(4))
        // Overscroll from the list's edge effect and motionLayout both drive the same
        // rubberBandLayout, so they stretch together.
        motionLayout.setRubberBandLayout(rubberBandLayout)
        val recyclerView1 = recyclerView
        recyclerView1.setEdgeEffectFactory(RubberBandEdgeEffectFactory(rubberBandLayout))
        InsetsCompat.setOnApplyWindowInsetsListener(rootView, ActivityCallbacks(this))
        // True only when the feature flag is set and the decor's visibility bits include the light
        // status bar flag. The bitwise check isolates that single flag from the other visibility
        // bits.
        isNavBarTransparent = FeatureFlags.supportsLightStatusBar &&
                (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) ==
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        wallpaperAdapter = WallpaperAdapter(this, this)
        run {
            val recyclerView = this.recyclerView
            recyclerView.layoutManager = WallpaperLayoutManager(this, rubberBandLayout)
                .apply { spanSizeLookup = WallpaperSpanSizeLookup(this@WallpaperCollectionActivity, this, 1) }
            recyclerView.adapter = wallpaperAdapter
            // If the list is already measured, the toolbar offset is applied at once. Otherwise
            // LayoutChangeCallback receives the same list and toolbar background to run after
            // layout, when the sizes are known.
            if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
                if (toolbarBackground != null) {
                    val toolbarHeight = toolbarBackground.height
                    // The bottom is Int.MAX_VALUE, so only the top is clipped. With a 112 px
                    // toolbar, content is cut above y = 56 and the top padding grows by 112, which
                    // places the first row just under the toolbar.
                    recyclerView.clipBounds = Rect(
                        0, toolbarHeight / 2,
                        recyclerView.width, Int.MAX_VALUE
                    )
                    recyclerView.setPadding(
                        recyclerView.paddingLeft, recyclerView.paddingTop + toolbarHeight,
                        recyclerView.paddingRight, recyclerView.paddingBottom
                    )
                    // Scrolls to the top after the padding change, so the first row sits below the
                    // toolbar.
                    recyclerView.scrollToPosition(0)
                }
            } else {
                recyclerView.addOnLayoutChangeListener(LayoutChangeCallback(2, recyclerView, toolbarBackground))
            }
        }
        // register callbacks with the activity's dispatcher
        val statusCallback = BackPressCallback(
            1,
            ActivityAction(this, 0)
        )
        // Both callbacks are tied to this activity's lifecycle; toolbarController is later
        // disabled by collapseWallpaper.
        backDispatcher().addCallback(this, statusCallback)
        statusListener = statusCallback
        val toolbarCallback = BackPressCallback(
            1,
            ActivityAction(this, 1)
        )
        backDispatcher().addCallback(this, toolbarCallback)
        toolbarController = toolbarCallback

        // load wallpaper catalog
        lifecycleScope.launch(block = LoadWallpapersBlock(this, null))
    }

    /**
     * Runs LoadManifestBlock on the IO dispatcher. Any other throwable, including coroutine
     * cancellation, is rethrown rather than wrapped, so it propagates to the caller.
     */
    suspend fun fetchManifest(): Result<WallpaperCollectionManifest> {
        return try {
            Result.success(withContext(Dispatchers.IO, LoadManifestBlock(this, null)))
        } catch (e: Throwable) {
            if (e !is ServerConnectionException) throw e
            Result.failure(e)
        }
    }

    /**
     * Hides the button and the loader, disables the toolbar back callback, and restores the bar
     * appearance before the image is animated back to its thumbnail.
     */
    fun collapseWallpaper() {
        largeFab.hide()
        loadingController.hide()
        toolbarController.setEnabled(false)
        (windowController.impl as ThemeColors).setLightStatusBars(isNavBarTransparent)
        (windowController.impl as ThemeColors).setLightNavigationBars(isNavBarTransparent)
        expandedWallpaper?.let {
            val expandedWallpaperImageView = wallpaperExpanded
            val onEnd = WallpaperCloseCallback(12, it)
            // The geometry maps the expanded image onto the thumbnail. Its scale, target bounds
            // and clip rectangles drive every animator below.
            val matrix = ViewUtils.computeExpandGeometry(it.thumbnail, expandedWallpaperImageView)
            AnimatorSet().apply {
                // Dividing by the target scale keeps the rounded clip padding at 16 dp on screen
                // after shrinking. For example, density 2 and scale 0.25 give 32 / 0.25 = 128 px
                // before scaling.
                val shrinkPadding =
                    16 * expandedWallpaperImageView.resources.displayMetrics.density / matrix.scale
                val builder = play(
                    ViewUtils.createClipAnimator(
                        expandedWallpaperImageView, matrix.startClip,
                        matrix.endClip, 0f, shrinkPadding
                    )
                )
                // Each with() call makes the translation and scale animators start together with
                // the clip animator, so all five share the duration and interpolator set below.
                builder.with(
                    ObjectAnimator.ofFloat(
                        expandedWallpaperImageView,
                        View.X,
                        matrix.targetBounds.left
                    )
                )
                builder.with(
                    ObjectAnimator.ofFloat(
                        expandedWallpaperImageView,
                        View.Y,
                        matrix.targetBounds.top
                    )
                )
                builder.with(
                    ObjectAnimator.ofFloat(
                        expandedWallpaperImageView,
                        View.SCALE_X,
                        matrix.scale
                    )
                )
                builder.with(
                    ObjectAnimator.ofFloat(
                        expandedWallpaperImageView,
                        View.SCALE_Y,
                        matrix.scale
                    )
                )
                // The listener receives the start clip and the close callback built from the
                // expanded entry.
                addListener(ClipAnimatorListener(expandedWallpaperImageView, matrix.startClip, onEnd))
                interpolator = DecelerateInterpolator()
                duration = 250
                start()
            }
        } ?: run {
            // With nothing expanded there is no animation; the image view is only hidden.
            wallpaperExpanded.visibility = View.INVISIBLE
        }
    }

    /**
     * Turns off the light bar appearance for both the status and navigation bars while a wallpaper
     * fills the screen. When the wallpaper policy flag is set, the button is shown only if the
     * wallpaper manager allows setting a wallpaper; without that flag it is always shown.
     */
    fun onWallpaperExpanded(showLoading: Boolean) {
        (windowController.impl as ThemeColors).setLightStatusBars(false)
        (windowController.impl as ThemeColors).setLightNavigationBars(false)
        val themeManager = themeProvider() as ThemeManager
        if (FeatureFlags.supportsWallpaperPolicy) {
            if (themeManager.wallpaperManager.isSetWallpaperAllowed()) {
                largeFab.show(true)
            }
        } else {
            largeFab.show(true)
        }
        if (showLoading) {
            // Passes -1 as the tint here, instead of the theme color used in loadWallpapers.
            loadingController.show(-1)
        }
    }

    /**
     * rootView is lateinit, so calling this before onCreate throws
     * UninitializedPropertyAccessException.
     */
    override fun rootViewGroup(): ViewGroup? {
        return rootView
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Forwards focus changes to the bar controller: onFocusGained when focus is gained,
        // onFocusLost(1) when it is lost.
        if (hasFocus) (windowController.impl as ThemeColors).onFocusGained()
        else (windowController.impl as ThemeColors).onFocusLost(1)
    }
}
