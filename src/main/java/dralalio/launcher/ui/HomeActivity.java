/*
 * Runs the home screen. It lists launchable apps as favourites and hosts app widgets while
 * started. It keeps the status bar hidden, letting a pull on the list peek it, and feeds every
 * touch to the home gesture detector. The favourites' top padding follows the root view's height
 * and a stored share. The padding is recomputed when that height changes and re-applied when the
 * padding controller's task queue reports an event. showHome and showSearch switch the current
 * page and the search field's visibility.
 */
package dralalio.launcher.ui;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseViewAdapter;
import app.core.DimensionUtils;
import app.core.DispatchHolder;
import app.core.FavoritesPaddingController;
import app.core.HomeGestureListener;
import app.core.HostActivity;
import app.core.LauncherPage;
import app.core.ListLayoutManager;
import app.core.ListenerCounter;
import app.core.RecyclerScrollHelper;
import app.core.StatusBarAction;
import app.core.StatusBarControllerImpl;
import app.core.StatusBarGestureListener;
import app.core.SuccessProvider;
import app.core.ViewHolderBase;
import app.core.WidgetHost;
import app.core.WidgetModel;

import dralalio.launcher.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The launcher's home screen: the favourite apps below the clock, app widgets, the status-bar pull
 * and the home gestures.
 */
public class HomeActivity extends HostActivity implements SuccessProvider {
    public SharedPreferences preferences;
    public WidgetHost widgetHost;
    public RecyclerView favoritesList;
    public StatusBarGestureListener statusBarListener;
    public DispatchHolder homeGestures;
    public FavoritesPaddingController paddingController;
    /**
     * Starts at HOME, and only showHome and showSearch change it.
     */
    public LauncherPage currentPage = LauncherPage.HOME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home_activity);
        // The status bar stays hidden until a pull on the list peeks it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This is the file the settings screen writes, and the favourites padding share is read
        // from it.
        preferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        widgetHost = new WidgetHost(this, new ListenerCounter());

        Intent apps = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Every activity answering the launcher intent becomes a favourite, in the order the
        // package manager returns. FavoritesAdapter reads this list.
        homeModel.items.addAll(getPackageManager().queryIntentActivities(apps, 0));
        favoritesList = findViewById(R.id.favorites_list);
        favoritesList.setLayoutManager(new ListLayoutManager());
        favoritesList.setAdapter(new FavoritesAdapter());
        statusBarListener = new StatusBarGestureListener(favoritesList, new StatusBarControllerImpl(this), this,
                preferences, new RecyclerScrollHelper(getSystemService(Vibrator.class), false));
        favoritesList.setOnTouchListener(statusBarListener);
        // HomeGestureListener is built on the status-bar listener. dispatchTouchEvent feeds each
        // event to this holder's payload.
        homeGestures = new DispatchHolder(this, new HomeGestureListener(statusBarListener));

        // AppWidgetManager is not fetched until the padding controller first calls the supplier.
        Lazy<WidgetModel> widgets = LazyKt.lazy(() -> new WidgetModel(AppWidgetManager.getInstance(this)));
        paddingController = new FavoritesPaddingController(this, preferences, this, widgets::getValue);
        // Each event on the controller's task queue re-applies the stored padding without
        // recomputing it.
        paddingController.taskQueue.listeners.add(event -> applyFavoritesPadding());
        findViewById(R.id.home_root).addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            // b - t is the new root height. layoutFavorites stores the height first, so later
            // layouts at the same height skip the work.
            if (b - t != paddingController.availableHeight) {
                layoutFavorites(b - t);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Widgets receive updates only between onStart and onStop.
        widgetHost.setListening(true);
    }

    @Override
    protected void onStop() {
        widgetHost.setListening(false);
        super.onStop();
    }

    /**
     * Every event goes to the gesture detector first. Its result is ignored, so normal dispatch to
     * the views still happens.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        ((GestureDetector) homeGestures.payload).onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /** Sizes the favourites' top padding for a home screen of that height, from the stored share. */
    private void layoutFavorites(int height) {
        FavoritesPaddingController padding = paddingController;
        // Stored before computing, so the layout listener can tell when the height changes again.
        padding.availableHeight = height;
        padding.topPadding = padding.clampHomeScreenPadding(height,
                DimensionUtils.getPixelSize(this, R.dimen.favorites_top_padding_min_default));
        // This is the share of the maximum padding, 1 (the full maximum) when unset. For example,
        // 0.5 with a maximum of 400 px rounds to 200 before computeTopPadding adjusts it.
        float share = preferences.getFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 1f);
        padding.favoritesTopPadding = padding.computeTopPadding(Math.round(share * padding.getMaxPadding()));
        applyFavoritesPadding();
    }

    private void applyFavoritesPadding() {
        RecyclerView list = favoritesList;
        // Only the top padding changes, and the other three sides are kept.
        list.setPadding(list.getPaddingLeft(), paddingController.favoritesTopPadding, list.getPaddingRight(), list.getPaddingBottom());
        // Measuring at the current size and laying out at the current bounds applies the padding
        // at once, instead of waiting for the next layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** Shows or hides the status bar as the pull on the list asks. */
    public void dispatch(StatusBarAction action) {
        // Only PEEK_STATUS_BAR shows the bar, and every other action hides it again.
        if (action == StatusBarAction.PEEK_STATUS_BAR) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public LauncherPage getCurrentPage() {
        return currentPage;
    }

    @Override
    public void showHome() {
        currentPage = LauncherPage.HOME;
        findViewById(R.id.search_field).setVisibility(View.GONE);
    }

    @Override
    public void showSearch() {
        currentPage = LauncherPage.SEARCH;
        findViewById(R.id.search_field).setVisibility(View.VISIBLE);
    }

    /** One row per favourite app; a tap starts it. */
    private final class FavoritesAdapter extends BaseViewAdapter {
        @Override
        public int getItemCount() {
            // Reads the same homeModel.items that onCreate fills before the adapter is attached.
            return homeModel.items.size();
        }

        @Override
        public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView label = (TextView) getLayoutInflater().inflate(R.layout.home_favorite_item, parent, false);
            return new ViewHolderBase(label) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolderBase holder, int position) {
            Object item = homeModel.items.get(position);
            // Only ResolveInfo items get a label and a click handler.
            if (item instanceof ResolveInfo) {
                ResolveInfo app = (ResolveInfo) item;
                ((TextView) holder.itemView).setText(app.loadLabel(getPackageManager()));
                // The intent names the ResolveInfo's component explicitly, and NEW_TASK starts the
                // app in its own task.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClassName(app.activityInfo.packageName, app.activityInfo.name)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
            }
        }
    }
}
