/*
 * A single final class implements many unrelated callback interfaces. Each instance carries an
 * integer kind and an untyped payload, and each method casts that payload to the type it needs: an
 * EnumMap for consent sources, a ContentProviderClient, a player holder, a menu delegate, an
 * activity, and so on. The constructors pick the kind and build or store the matching payload, so
 * only the methods that fit that payload can be called on an instance; any other call fails its
 * cast. A few methods, onItemClicked and toString, also branch on kind, and setSink replaces the
 * payload after construction.
 */
package app.core;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.weather.location.NoLocationException;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonIOException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.SerializationException;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchHolder implements
        LoaderCallback,
        ItemViewProvider,
        MenuCallback,
        PresenterCallback,
        RemoteCall,
        InstanceProvider,
        RetryPolicy,
        SelectionListener,
        ObjectFactory,
        TaskContinuation,
        FailureListener,
        MetadataLoader,
        BreadcrumbSource,
        DataObserver,
        EventSink {

    /**
     * Shared by every instance; the default-kind branch of DispatchHolder(int) puts it second in
     * the converter chain, after Converters.PRIMARY.
     */
    public static final ConstantHolder defaultHolder = new ConstantHolder(17);

    /**
     * Chooses branches in onItemClicked, toString and the (int) and (Context, int) constructors;
     * fixed once set.
     */
    public final int kind;
    /**
     * Not final: setSink swaps it, and the instance's behaviour follows whatever object it holds.
     */
    public Object payload;

    public DispatchHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Maps a name to another name through the parent's index mapper. The name's list position plus
     * the parent offset goes into the mapper, and the mapped number minus the offset indexes back
     * into entries. Example: entries [a, b, c], offset 10, name "b" gives idx 11; if the mapper
     * returns 12, the result is entries.get(2), "c". A null mapping gives null.
     */
    @Override
    public Object resolveIndex(Object key, Object haltResultFlag) {
        String name = (String) haltResultFlag;
        NamedIndex self = (NamedIndex) payload;
        IndexMapper exclusionList = self.parent.data;

        // A name not in entries makes indexOf return -1, so offset - 1 is still passed to the
        // mapper.
        int idx = self.entries.indexOf(name) + self.parent.offset;
        Number excluded = (Integer) exclusionList.map(key, idx);
        if (excluded == null) return null;
        return (String) self.entries.get(excluded.intValue() - self.parent.offset);
    }

    /**
     * Requires an EnumMap payload, as built for kind 29; a second call for the same type
     * overwrites the earlier source.
     */
    public void setSource(ConsentType type, ConsentSource source) {
        ((EnumMap) payload).put(type, source);
    }

    // Maps a numeric code to its consent source; unknown codes stay UNSET
    public void setSourceFromCode(ConsentType type, int code) {
        ConsentSource source = ConsentSource.UNSET;
        switch (code) {
        case -30:
            source = ConsentSource.TCF;
            break;
        case -20:
        // Both -20 and 0 fall through to API; e.g. code 30 yields INITIALIZATION, while code 10
        // leaves UNSET.
        case 0:
            source = ConsentSource.API;
            break;
        case -10:
            source = ConsentSource.MANIFEST;
            break;
        case 30:
            source = ConsentSource.INITIALIZATION;
            break;
        default:
            break;
        }
        ((EnumMap) payload).put(type, source);
    }

    /**
     * The error is always logged; it reaches the audio event listeners only when the dispatcher
     * has a handler, which receives an EventTask tagged 4.
     */
    public void onAudioSinkError(Exception payloadError) {
        Exception error = payloadError;
        PlayerLog.error("Audio sink error", error);
        AudioEventDispatcher manager = ((SoundRenderer) payload).eventDispatcher;
        Handler mainHandler = (Handler) manager.handler;
        if (mainHandler != null) {
            mainHandler.post(new EventTask(manager, error, 4));
        }
    }

    /**
     * Reports the failed load to the manifest event dispatcher, tells the client through
     * onTimestampError, and returns DONT_RETRY, so errorCount never leads to another attempt.
     */
    @Override
    public LoadResult onLoadError(LoadRequest loadable,
            IOException error,
            int errorCount) {
        StreamRequest event = (StreamRequest) loadable;
        PlayerHolder client = (PlayerHolder) payload;
        Object idSource = LoadInfo.counter;
        long loadTaskId = event.loadTaskId;
        Uri uri = event.dataSpec.uri;
        LoadInfo loadInfo = new LoadInfo();
        LoadEventDispatcher dispatcher = client.manifestEventDispatcher;
        // Start and end use the same sentinel passed through usToMs, since this request has no
        // media time range.
        long startMs = PlayerUtil.usToMs(-9223372036854775807L);
        long endMs = PlayerUtil.usToMs(-9223372036854775807L);
        int type = event.type;
        MediaLoadInfo mediaLoadInfo = new MediaLoadInfo(type, -1, null, 0, null, startMs, endMs);
        dispatcher.dispatch(new LoadErrorTask(dispatcher, loadInfo, mediaLoadInfo, error, true));
        client.onTimestampError(error);
        return LoaderHolder.DONT_RETRY;
    }

    @Override
    public void onLoadCanceled(LoadRequest loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        StreamRequest event = (StreamRequest) loadable;
        ((PlayerHolder) payload).handleLoadCanceled(event);
    }

    @Override
    public void onLoadCompleted(LoadRequest loadable, long elapsedRealtimeMs, long loadDurationMs) {
        StreamRequest event = (StreamRequest) loadable;
        PlayerHolder client = (PlayerHolder) payload;
        Object idSource = LoadInfo.counter;
        long loadTaskId = event.loadTaskId;
        Uri uri = event.dataSpec.uri;
        LoadInfo loadInfo = new LoadInfo();
        LoadEventDispatcher dispatcher = client.manifestEventDispatcher;
        int type = event.type;
        long startMs = PlayerUtil.usToMs(-9223372036854775807L);
        long endMs = PlayerUtil.usToMs(-9223372036854775807L);
        MediaLoadInfo mediaLoadInfo = new MediaLoadInfo(type, -1, null, 0, null, startMs, endMs);
        dispatcher.dispatch(new LoadCompletedTask(dispatcher, loadInfo, mediaLoadInfo, 1));
        // The offset is the loaded value minus the local elapsed-realtime at completion; e.g. a
        // result of 5000 with elapsedRealtimeMs 1200 stores 3800. It is set before
        // processManifest(true), so that call can read the new offset.
        client.elapsedRealtimeOffset = (Long) event.result - elapsedRealtimeMs;
        client.processManifest(true);
    }

    /**
     * Returns null both when no provider client was acquired and when the remote call throws. The
     * selection has one placeholder, so queryParameters should hold exactly one value.
     */
    @Override
    public Cursor query(Uri contentUri,
            String[] queryFields,
            String[] queryParameters) {
        ContentProviderClient client = (ContentProviderClient) payload;
        if (client != null) {
            try {
                return client.query(contentUri, queryFields, "query = ?", queryParameters, null, null);
            } catch (RemoteException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Releases the client acquired by the (Context, Uri) constructor; a null client, when no
     * provider matched the URI, is skipped.
     */
    @Override
    public void close() {
        ContentProviderClient client = (ContentProviderClient) payload;
        if (client != null) {
            client.release();
        }
    }

    /**
     * A null input yields a task already completed with null. Otherwise the method starts loading
     * all stored blobs and reading records on the loader's worker, and returns one task that
     * completes when both have finished.
     */
    @Override
    public PendingTask buildAllTask(Object other) {
        FetchResult task = (FetchResult) other;
        SyncManager mgr = (SyncManager) payload;
        if (task == null) return TaskUtils.forResult(null);

        BlobStore blobStream = mgr.store;
        PendingTask resultsTask = BlobStore.loadAll(blobStream);
        @SuppressWarnings("unchecked")
        TaskWorker worker = (TaskWorker) ((LoaderHolder) blobStream.loader)
            .worker;
        @SuppressWarnings("unchecked")
        RecordReader recordReader = (RecordReader) blobStream.codec;
        PendingTask recordsTask = recordReader.read(worker, null);

        return TaskUtils.whenAll(Arrays.asList(resultsTask, recordsTask));
    }

    /**
     * Builds and sends a binder transaction: the listener binder is written first and the request
     * second, and the receiving side reads them in that order. Transaction code 1 is then sent
     * through the location service proxy.
     */
    @Override
    public void accept(Object client, Object completion) {
        RemoteClient location = (LocationClient) client;
        ListenerCallback callback = (ListenerCallback) completion;
        ResultListener listener = new ResultListener(callback, 1);
        ServiceProxy provider = (LocationServiceProxy) location.getService();
        RequestPayload request = (RequestPayload) payload;
        Parcel parcel = provider.obtainParcel();
        int flags = ParcelHelper.defaultFlags;
        parcel.writeStrongBinder(listener);
        ParcelHelper.writeParcelable(parcel, request);
        provider.transact(parcel, 1);
    }

    /**
     * Each call creates a new event store helper over the application context, using the schema
     * version and the fixed store name below.
     */
    @Override
    public Object get() {
        ContextProvider self = (ContextProvider) payload;
        Context context = (Context) self.context;

        int version = Integer.valueOf(EventStoreHelper.SCHEMA_VERSION);
        return new EventStoreHelper(version, context, "com.google.android.datatransport.events");
    }

    /**
     * Forwards the close only when a menu-mode callback is set on the ActionMenuView.
     */
    @Override
    public void dispatchMenuClose(MenuNode closedMenu) {
        MenuModeListener menu = ((ActionMenuView) payload).menuBuilderCallback;
        if (menu != null) {
            menu.onMenuModeChange(closedMenu);
        }
    }

    /**
     * Asks each menu provider registered on the owning toolbar in turn and stops at the first one
     * that handles the selection. Returns false when no click listener is set or no provider
     * handles it.
     */
    @Override
    public boolean onMenuItemSelected(MenuNode menu, MenuItem item) {
        MenuItemClickListener listener = ((ActionMenuView) payload).onMenuItemClickListener;
        if (listener != null) {
            Toolbar toolbar = (Toolbar) ((ToolbarClickListener) listener).toolbar;
            for (MenuProviderEntry entry : toolbar.menuHostHelper.menuProviders) {
                if (entry.provider.handleSelection()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void load(LoadCallback callback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer", 0);
        // Zero core threads, one maximum thread and an unbounded deque mean at most one worker
        // runs and further tasks wait in the queue. allowCoreThreadTimeOut lets an idle worker end
        // after 15 seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        // The executor is handed to the task along with the callback.
        executor.execute(new LoadTask(this, callback, executor, 4));
    }

    /**
     * A null sink drops the event. Otherwise the JSON gets a "$A$:" prefix and is queued on the
     * transport's worker with a time relative to the transport start; e.g. start 1000 and now 4500
     * give 3500. A JSONException drops the event without a report.
     */
    @Override
    public void logEvent(String name, Bundle payload) {
        EventLogger sink = (EventLogger) this.payload;
        if (sink != null) {
            try {
                String json = "$A$:" + buildEventJson(name, payload);
                PersistentTransport transport = sink.transport;
                long timestamp = System.currentTimeMillis() - transport.startTime;
                TaskWorker transportExecutor = (TaskWorker) transport.executors.worker;
                transportExecutor.submit(new LogEventTask(transport, timestamp, json, 0));
            } catch (JSONException ignored) {}
        }
    }

    /**
     * Requires the map built by the (Class) constructor; an unknown serialized form throws instead
     * of returning null.
     */
    public Enum lookupEnum(Object key) {
        Enum value = (Enum) ((LinkedHashMap) payload).get(key);
        if (value == null) {
            throw new SerializationException("Invalid serialized form: " + key);
        }
        return value;
    }

    /**
     * Produces an object with "name" and a "parameters" object holding every bundle entry; e.g.
     * name "open" with {screen: "home"} gives {"name":"open","parameters":{"screen":"home"}}.
     */
    public static String buildEventJson(String name, Bundle payload) throws JSONException {
        JSONObject eventJSON = new JSONObject();
        JSONObject parametersJSON = new JSONObject();
        for (String key: payload.keySet()) {
            Object value = payload.get(key);
            parametersJSON.put(key, value);
        }
        eventJSON.put("name", name);
        eventJSON.put("parameters", parametersJSON);
        return eventJSON.toString();
    }

    /**
     * Locks on this, the same monitor the kind-25 constructor holds while checking for stored
     * entries; commit writes synchronously.
     */
    public synchronized void clearPrefs() {
        ((SharedPreferences) payload).edit().clear().commit();
    }

    /**
     * The payload must be a parameterized type whose first argument is a concrete class; e.g.
     * EnumSet<Color> yields EnumSet.noneOf(Color.class). A raw EnumSet or a wildcard argument
     * throws JsonIOException.
     */
    @Override
    public Object newEnumSet() {
        Type type = (Type) payload;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(elementType instanceof Class)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        return EnumSet.noneOf((Class) elementType);
    }

    /**
     * Replaces the payload, so later logEvent calls use this sink.
     */
    @Override
    public void setSink(EventLogger sink) {
        payload = sink;
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
    }

    /**
     * Kind 3 logs the selection and opens a link; kind 16 clears search history; any other kind
     * treats the payload as a search item and launches a search job on the controller's scope.
     * Every branch returns false.
     */
    @Override
    public boolean onItemClicked(ClickEvent v) {
        switch (kind) {
        case 3:
            SettingsScreen activity = (AdvancedSettingsScreen) payload;
            TaskUtils.logSelection(activity.analytics, "pref_advanced");
            LoadCallback.openLink(activity.context, "https://app.example/tos");
            return false;
        case 16:
            ProviderHolder holder = (ProviderHolder) payload;
            HistoryProvider searchProxy = (HistoryProvider) holder.provider;
            searchProxy.clear();
            return false;
        default:
            break;
        }

        SearchItemHolder itemHolder = (SearchItemHolder) payload;
        SearchController search = (SearchController) itemHolder.controller;

        SearchAction searchData = new SearchAction(search, itemHolder.item);
        SearchJob searchOp = new SearchJob(search, searchData, null);
        CoroutineLauncher.launch(
            search.scope, null, searchOp, 3);
        return false;
    }

    public void submitRequest(SocketRequest socketRequest) {
        ((ConnectionQueue) payload).enqueue(socketRequest);
    }

    /**
     * A submenu is resolved to its root menu before the panel lookup. For a submenu, the owning
     * panel is reported closed and then closed with true, whatever show says; a root menu's panel
     * is closed with show. With no matching panel, including a null panels array, nothing happens.
     */
    @Override
    public void selectMenuItem(MenuNode menuNode, boolean show) {
        MenuHolder delegate = (MenuHolder) payload;

        MenuNode baseMenu = menuNode.getRootMenu();
        boolean secondary = (menuNode != baseMenu);
        if (secondary) menuNode = baseMenu;

        PanelState target = null;
        PanelState[] menuItems = delegate.panels;
        int count = (menuItems != null ? menuItems.length : 0);
        for (int i = 0; i < count; i++) {
            PanelState item = menuItems[i];
            if (item != null && item.menu == menuNode) {
                target = item;
                break;
            }
        }
        if (target == null) return;

        if (secondary) {
            int index = target.featureId;
            delegate.callOnPanelClosed(index, target, baseMenu);
            delegate.closePanel(target, true);
        } else {
            delegate.closePanel(target, show);
        }
    }

    /**
     * Always returns true. The window callback hears about the opening only for a root menu when
     * an action bar is present, a callback exists and the delegate is not destroyed.
     */
    @Override
    public boolean onMenuPrepared(MenuNode sender) {
        MenuHolder delegate = (MenuHolder) payload;
        if (sender != sender.getRootMenu() || !delegate.hasActionBar) return true;

        Window.Callback windowCallback = delegate.window.getCallback();
        if (windowCallback != null && !delegate.destroyed) {
            // 108: feature id of the support action bar
            windowCallback.onMenuOpened(108, sender);
        }

        return true;
    }

    /**
     * Resumes the waiting continuation with a failed result wrapping the error in a
     * NoLocationException, rather than throwing.
     */
    @Override
    public void onLocationError(Exception error) {
        Exception error_ = error;
        NoLocationException e = new NoLocationException(null, error_, 1);
        FailedResult content = new FailedResult(e);
        ((LocationContinuation) payload).resumeWith(content);
    }

    /**
     * The large FAB may be null, and then nothing is hidden.
     */
    @Override
    public void hideFab() {
        WallpaperCollectionActivity activity = (WallpaperCollectionActivity) payload;
        FloatingActionButton fab = activity.largeFab;
        if (fab != null) {
            fab.hide();
        }
    }

    /**
     * Converts the chosen image to a drawable, records it as the "custom" selection, and then
     * stops the collector and refreshes the view model when each is present.
     */
    @Override
    public void onCustomWallpaperSet(WallpaperEvent event) {
        WallpaperEvent event_ = event;
        WallpaperCollectionActivity activity = (WallpaperCollectionActivity) payload;
        WallpaperImage wallpaper = event_.wallpaper;
        Drawable drawable = DrawableUtils.toDrawable(wallpaper, activity.getResources());
        activity.selectedWallpaper = new WallpaperItem(drawable, "custom");
        activity.customSelected = true;

        WallpaperCollector collector = activity.collector;
        if (collector != null) {
            collector.stop();
        }

        WallpaperViewModel viewModel = activity.viewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    @Override
    public String toString() {
        switch (kind) {
        case 29:
            // One source code per consent type, in declaration order
            StringBuilder builder = new StringBuilder("1");
            // Types missing from the map count as UNSET, so the string always has one code per
            // type after the leading "1"; e.g. with two types and only the first set, the string
            // is "1", then that source's code, then UNSET's code.
            for (ConsentType type : ConsentType.values()) {
                ConsentSource source = (ConsentSource) ((EnumMap) payload).get(type);
                if (source == null) {
                    source = ConsentSource.UNSET;
                }
                builder.append(source.code);
            }
            return builder.toString();
        default:
            return super.toString();
        }
    }

    /**
     * Leaves the payload null.
     */
    public DispatchHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Stores only the request; the source argument is not kept.
     */
    public DispatchHolder(RequestSource source, RequestPayload request) {
        kind = 28;
        payload = request;
    }

    /**
     * Kind 19 gets an empty HashSet, kind 29 an empty consent EnumMap, and any other kind a
     * converter chain.
     */
    public DispatchHolder(int kind) {
        this.kind = kind;
        switch (kind) {
        case 19:
            payload = new HashSet<>();
            return;
        case 29:
            payload = new EnumMap<>(ConsentType.class);
            return;
        default:
            ContentKind contentKind = ContentKind.DEFAULT;
            ContentConverter[] converters = {Converters.PRIMARY, defaultHolder};
            ConverterChain chain = new ConverterChain(converters);
            Charset charset = TextEncoding.DEFAULT;
            payload = chain;
            return;
        }
    }

    // Maps each constant's serialized form to the constant
    public DispatchHolder(Class enumClass) {
        // A class with no enum constants makes getEnumConstants return null, which is rejected
        // here.
        kind = 13;
        Object[] enumConstants = enumClass.getEnumConstants();
        if (enumConstants == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        int capacity = MapSizing.capacity(enumConstants.length);
        // The capacity is never below 16.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map map = new LinkedHashMap<>(initialCapacity);
        for (Object constant : enumConstants) {
            // If two constants share a serialized form, the later one replaces the earlier in the
            // map.
            map.put(((SerializedEnum) (Enum) constant).getSerialized(), constant);
        }
        payload = map;
    }

    /**
     * Copies the given map, so later changes to the caller's map do not affect this instance.
     */
    public DispatchHolder(EnumMap sources) {
        kind = 29;
        EnumMap copy = new EnumMap<>(ConsentType.class);
        payload = copy;
        copy.putAll(sources);
    }

    public DispatchHolder(AudioAttributesSpec spec) {
        kind = 5;
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        // Unknown content, no flags, media usage; newer SDK levels add capture policy and
        // spatialization on top.
        AudioAttributes.Builder audioAttributesBuilder = builder.setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN).setFlags(0).setUsage(AudioAttributes.USAGE_MEDIA);
        int sdkInt = PlayerUtil.SDK_INT;
        // Q is API level 29 and S_V2 is API level 32; each adds its attribute only on those levels
        // and above.
        if (sdkInt >= Build.VERSION_CODES.Q) {
            AudioApi29.setCapturePolicy(audioAttributesBuilder);
        }
        if (sdkInt >= Build.VERSION_CODES.S_V2) {
            AudioApi32.setSpatialization(audioAttributesBuilder);
        }
        payload = audioAttributesBuilder.build();
    }

    public DispatchHolder(HomeActivity activity, HomeGestureListener listener) {
        kind = 15;
        // With a null handler, the detector posts on the constructing thread's looper, so it must
        // be built on a looper thread.
        payload = new GestureDetector(activity, listener, null);
    }

    public DispatchHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
        case 25:
            // Kind 25 keeps these preferences as the payload and uses a marker file in the
            // no-backup directory to detect a fresh state.
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
            payload = sharedPreferences;
            File noBackupFilesDir = context.getNoBackupFilesDir();
            File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
            // When the marker file is newly created, drop any stored entries
            if (!file.exists()) {
                try {
                    if (file.createNewFile()) {
                        boolean empty;
                        synchronized (this) {
                            empty = sharedPreferences.getAll().isEmpty();
                        }
                        if (!empty) {
                            clearPrefs();
                        }
                    }
                } catch (IOException e) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        e.getMessage();
                    }
                }
            }
            return;
        default:
            // Other kinds keep the application context rather than the passed context.
            payload = context.getApplicationContext();
            return;
        }
    }

    public DispatchHolder(SyncManager manager, String name) {
        kind = 10;
        payload = manager;
    }

    /**
     * The client is null when no provider matches the URI; query and close both allow for that.
     */
    public DispatchHolder(Context context, Uri uri) {
        kind = 14;
        payload = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }
}
