/*
 * Wraps a single object in one class that implements many small callback interfaces. Each method
 * casts target to the type it needs and forwards the call or works on it. The constructors set
 * that object, and only the methods matching its type can be called without a ClassCastException.
 * The methods cover list child bounds and adapter notifications, item add, move and remove
 * animation, image extraction and mime support, group and byte writing, content-info building,
 * settings clicks, permission results, listener registration and media renderer events. Only
 * onPreferenceClick reads kind; the other methods use only target.
 */
package app.core;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Which of these interfaces is usable depends on the object in target, since no method checks kind
 * before casting.
 */
public class ModeWrapper implements
        ItemRangeListener,
        ItemViewProvider,
        ContentBuilder,
        SampleExtractor,
        PreferenceClickHandler,
        CrashEventReceiver,
        ResultCallback,
        MediaStateListener,
        ValueSource,
        ValueConsumer,
        BackgroundPainter,
        DescriptorProvider,
        FlagHandler,
        StateQuery {

    /**
     * Set by a constructor and cast by each method to its own expected type; it is public and not
     * final, so outside code can replace it later.
     */
    public Object target;
    public final int kind;
    public static volatile ModeWrapper sInstance;

    public ModeWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Sets output.writer back to this wrapper, so writeMessageField can pass the output's writer
     * to schema.writeTo and nested fields come back through the same object.
     */
    public ModeWrapper(CodedOutput output) {
        this.kind = 9;
        Checks.notNull("output", output);
        this.target = output;
        output.writer = this;
    }

    public ModeWrapper(int kind) {
        this.kind = kind;
        // Builds the default target for the kind: kind 4 leaves target null, and any kind not
        // listed gets a new HashSet, the type getUnmodifiableItems casts to.
        switch (kind) {
            case 4:
                break;
            case 6:
                this.target = new CopyOnWriteArrayList<>();
                break;
            case 7:
                this.target = new CapacityBuffer(6);
                break;
            case 8:
                this.target = new EntryRegistry();
                break;
            case 11:
                this.target = new ArrayList<>();
                break;
            case 24:
                this.target = new SingleImageExtractor("image/png");
                break;
            default:
                this.target = new HashSet<>();
                break;
        }
    }

    /**
     * Nothing is held that needs freeing, so the call is accepted and ignored.
     */
    @Override
    public void release() {

    }

    @Override
    public View getChildAt(int index) {
        ItemLayoutManager layoutManager = (ItemLayoutManager) this.target;
        return layoutManager.getChildAt(index);
    }

    @Override
    public void onFrameDropped() {
        // The drop is counted only while an output surface exists; with no surface the call does
        // nothing.
        VideoRenderer renderer = (VideoRenderer) this.target;
        Surface surface = renderer.outputSurface;
        if (surface != null) {
            renderer.updateDroppedBufferCounters(0, 1);
        }
    }

    public void writeMessageField(int fieldNumber, Object value, FieldSchema schema) throws IOException {
        // The schema writes the message's fields between a start tag and an end tag that share
        // fieldNumber, so a reader can match the end of the group to its start.
        androidx.datastore.preferences.protobuf.MessageLite message = (androidx.datastore.preferences.protobuf.MessageLite) value;
        CodedOutput output = (CodedOutput) this.target;
        // wire type 3 opens the group, wire type 4 closes it
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.writer);
        output.writeTag(fieldNumber, 4);
    }

    @Override
    public void init(TrackSink output) {
        SingleImageExtractor extractor = (SingleImageExtractor) this.target;
        extractor.init(output);
    }

    public void applyItemChange(ItemHolder holder,
                                ItemBounds preInfo, ItemBounds postInfo) {
        // Sets the holder as not recyclable before animating it. With preInfo present, a change in
        // left or top runs animateMove from the old to the new corner. Pre (10, 20) and post (10,
        // 50) differ in top, so the move goes from (10, 20) to (10, 50). Equal corners, or a null
        // preInfo, are handled as an add. When preInfo is non-null, postInfo must be too.
        RecyclerView recyclerView = (RecyclerView) this.target;
        holder.setRecyclable(false);
        ListItemAnimator animator = (ListItemAnimator) recyclerView.itemAnimator;
        boolean queued;
        if (preInfo != null) {
            int oldLeft = preInfo.left;
            int newLeft = postInfo.left;
            if (oldLeft != newLeft || preInfo.top != postInfo.top) {
                queued = animator.animateMove(holder, oldLeft, preInfo.top, newLeft, postInfo.top);
            } else {
                animator.animateAdd(holder);
                queued = true;
            }
        } else {
            animator.animateAdd(holder);
            queued = true;
        }
        // animateMove can return false, in which case no runner is posted; the add branches always
        // post one.
        if (queued) {
            recyclerView.postAnimationRunner();
        }
    }

    @Override
    public int getParentEnd() {
        ItemLayoutManager layoutManager = (ItemLayoutManager) this.target;
        // The usable end is the height minus the bottom padding: a height of 800 and padding of 24
        // give 776.
        return layoutManager.height - layoutManager.getPaddingBottom();
    }

    @Override
    public int read(ExtractorSource input) throws IOException {
        ReaderConfig config = ExtractorDefaults.CONFIG;
        // Hands the whole read step to the image extractor and returns its result code unchanged.
        return ((SingleImageExtractor) this.target).read(input);
    }

    /**
     * Passes insertions to the adapter with the same position and count; onRemoved, onMoved and
     * onChanged do the same for their own events.
     */
    @Override
    public void onInserted(int position, int count) {
        ((AdapterUpdateCallback) this.target).adapter.notifyRangeInserted(position, count);
    }

    @Override
    public int getChildStart(View view) {
        // The start edge includes the top margin: a view decorated at top 100 with a margin of 8
        // starts at 92.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ItemLayoutParams) view.getLayoutParams();
        return ItemLayoutManager.getDecoratedTop(view) - marginLayoutParams.topMargin;
    }

    /**
     * Gives one support code for the format through RendererSupport.create; a null or non-image
     * mime type gets 0.
     */
    public int getImageMimeSupport(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        if (mimeType == null || !MimeTypeUtil.isImage(mimeType)) {
            return RendererSupport.create(0, 0, 0, 0);
        }
        int sdkInt = Platform.SDK_INT;
        // c starts at 65535, which no case uses, so an image type not listed falls to the default
        // branch and returns 1.
        char c = 65535;
        switch (mimeType) {
            case "image/avif":
                c = 0;
                break;
            case "image/bmp":
                c = 1;
                break;
            case "image/heic":
                c = 2;
                break;
            case "image/heif":
                c = 3;
                break;
            case "image/jpeg":
                c = 4;
                break;
            case "image/png":
                c = 5;
                break;
            case "image/webp":
                c = 6;
                break;
        }
        // Each case falls through into the next one. AVIF first needs SDK 34, then the SDK 26
        // check it shares with HEIC and HEIF, then the common result 4. AVIF on SDK 30 returns 1
        // at the first check, while HEIC on SDK 30 passes the check and returns 4. BMP, JPEG, PNG
        // and WebP return 4 on any SDK.
        switch (c) {
            case 0:
                if (sdkInt < 34) {
                    return RendererSupport.create(1, 0, 0, 0);
                }
            case 2:
            case 3:
                if (sdkInt < 26) {
                    return RendererSupport.create(1, 0, 0, 0);
                }
            case 1:
            case 4:
            case 5:
            case 6:
                return RendererSupport.create(4, 0, 0, 0);
            default:
                return RendererSupport.create(1, 0, 0, 0);
        }
    }

    /**
     * Hides the soft keyboard for the window the target view belongs to; a null target does
     * nothing.
     */
    public void hideKeyboard() {
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Takes the transport factory from the lazy provider on each call, then schedules the session
     * event with JSON encoding and default priority under the named transport.
     */
    public void sendAppQualitySession(SessionEvent sessionEvent) {
        LazyProvider provider = (LazyProvider) this.target;
        EventTransportFactory factory = (EventTransportFactory) provider.get();
        PayloadEncoding encoding = new PayloadEncoding("json");
        EventTransformer transformer = new EventTransformer(17, this);
        ((EventTransportFactoryImpl) factory).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
                .schedule(new TransportEvent(sessionEvent, EventPriority.DEFAULT, null), new ScheduleCallback(20));
    }

    @Override
    public boolean onPreferenceClick(SettingsItem item) {
        // Both handled kinds launch an intent from the entry's context with the item's origin and
        // record a preference key on the entry's tracker. Every branch returns false, including
        // kinds other than 3 and 10.
        switch (this.kind) {
            case 3:
                // Builds a package: uri for this app so the system settings open its details page.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", "dralalio.launcher", null));
                SettingsEntry appDetails = (AppDetailsEntry) this.target;
                IntentLauncher.launch(intent, appDetails.context, item.origin);
                SharedState.recordPreference(appDetails.tracker, "pref_app_info");
                return false;
            case 10:
                SettingsEntry translations = (TranslationsEntry) this.target;
                Context context = translations.context;
                // The link is read from a string resource at click time and opened with a view
                // intent.
                String string = context.getString(R.string.translations_link);
                IntentLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse(string)), context, item.origin);
                SharedState.recordPreference(translations.tracker, "pref_translations");
                return false;
            default:
                return false;
        }
    }

    /**
     * Forwards the crash bundle to the analytics bridge as one event under fixed origin and name
     * strings.
     */
    @Override
    public void onCrashEvent(Bundle bundle) {
        ((AnalyticsBridgeImpl) this.target).logEvent("clx", "_ae", bundle);
    }

    /**
     * Walks the segments from last to first and applies each visible one's trim to the same path.
     * Null and hidden segments are skipped. Start and end are divided by 100, and offset by 360,
     * to give fractions: start 25, end 75 and offset 90 become 0.25, 0.75 and 0.25.
     */
    public void drawStrokes(Path path) {
        ArrayList arrayList = (ArrayList) this.target;
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            TrimSegment segment = (TrimSegment) arrayList.get(size);

            Matrix matrix = PathUtils.SHARED_MATRIX;

            if (segment != null && !segment.hidden) {
                PathUtils.applyTrimPath(path, (segment.start.getFloatValue() / 100.0f), (segment.end.getFloatValue() / 100.0f), (segment.offset.getFloatValue() / 360.0f));
            }
        }
    }

    @Override
    public int getParentStart() {
        // The start edge of the usable area is the top padding alone.
        return ((ItemLayoutManager) this.target).getPaddingTop();
    }

    @Override
    public void onRemoved(int position, int count) {
        ((AdapterUpdateCallback) this.target).adapter.notifyRangeRemoved(position, count);
    }

    @Override
    public void setExtras(Bundle bundle) {
        // This setter, setLinkUri and setFlags all write into the ContentInfo builder held as
        // target; build() later turns that builder into a payload.
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((AdapterUpdateCallback) this.target).adapter.notifyMoved(fromPosition, toPosition);
    }

    /**
     * Handles a holder that was shown before: it is taken out of scrap and kept as an animating
     * view before any animation starts. Without postInfo, the view's current left and top are used
     * as the new place. A removed holder, or one that has not moved, is reset and queued as a
     * pending removal.
     */
    public void moveItem(ItemHolder holder, ItemBounds preInfo, ItemBounds postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        recyclerView.recycler.removeFromScrap(holder);
        recyclerView.addAnimatingView(holder);
        holder.setRecyclable(false);
        ListItemAnimator animator = (ListItemAnimator) recyclerView.itemAnimator;
        int oldLeft = preInfo.left;
        int oldTop = preInfo.top;
        View itemView = holder.itemView;
        int left = postInfo == null ? itemView.getLeft() : postInfo.left;
        int top = postInfo == null ? itemView.getTop() : postInfo.top;
        boolean queued;
        if (!holder.isRemoved() && (oldLeft != left || oldTop != top)) {
            // Lays the view out at its new place first, keeping its size, so animateMove runs from
            // the old corner. A 200x80 view moved to (0, 160) is laid out to (0, 160, 200, 240).
            itemView.layout(left, top, itemView.getWidth() + left, itemView.getHeight() + top);
            queued = animator.animateMove(holder, oldLeft, oldTop, left, top);
        } else {
            animator.resetAnimation(holder);
            animator.pendingRemovals.add(holder);
            queued = true;
        }
        if (queued) {
            recyclerView.postAnimationRunner();
        }
    }

    /**
     * Focus is requested on the view only in edit mode or when it is a text editor. Otherwise the
     * root's current focus is used, or failing that the content view. The task is posted only when
     * that view's window has focus.
     */
    public void requestFocusOnView() {
        final View view = (View) this.target;
        if (view != null) {
            boolean focusable = view.isInEditMode() || view.onCheckIsTextEditor();
            View focused = view;
            if (focusable) {
                view.requestFocus();
            } else {
                focused = view.getRootView().findFocus();
            }
            if (focused == null) {
                focused = view.getRootView().findViewById(android.R.id.content);
            }
            if (focused == null || !focused.hasWindowFocus()) {
                return;
            }
            focused.post(new FocusedViewTask(focused, 1));
        }
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        ((AdapterUpdateCallback) this.target).adapter.notifyRangeChanged(position, count, payload);
    }

    /**
     * Maps each granted flag to 0 and each denied flag to -1, following the order of map.values().
     * The oldest pending request is taken from the queue and its screen gets the results; an empty
     * queue, or a screen no longer there, ends the call.
     */
    @Override
    public void onResult(Object results) {
        // Keys and values come from the same map, so permission i lines up with result i as long
        // as keySet and values iterate in the same order.
        Map map = (Map) results;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList granted = new ArrayList(map.values());
        int[] grantResults = new int[granted.size()];
        for (int i = 0; i < granted.size(); i++) {
            grantResults[i] = ((Boolean) granted.get(i)).booleanValue() ? 0 : -1;
        }
        ScreenController controller = (ScreenController) this.target;
        // The oldest request is removed even when its screen is gone, so a later result cannot be
        // matched to it.
        PendingRequest request = controller.pendingRequests.pollFirst();
        if (request == null) {
            return;
        }
        PermissionRequester screen = controller.screenStore.findById(request.requesterId);
        if (screen != null) {
            screen.onRequestPermissionsResult(request.requestCode, permissions, grantResults);
        }
    }

    @Override
    public Object collect(ValueSink sink, ResumeHandle resumeHandle) {
        // Ignores both the sink and the resume handle and returns the wrapped fill itself.
        return (ColorFill) this.target;
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, flags);
    }

    public Set getUnmodifiableItems() {
        // The lock is held only while the view is created; the result is a read-only view of the
        // live set, not a copy, so later changes to target show through it.
        HashSet hashSet = (HashSet) this.target;
        synchronized (hashSet) {
            return Collections.unmodifiableSet(hashSet);
        }
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return (FixedTypeDescriptor) this.target;
    }

    @Override
    public void paint(ColorFill fill, DrawContext drawContext) {
        // Fills the whole canvas with the fill's color; the canvas comes from the draw context,
        // not from target.
        Canvas canvas = (Canvas) drawContext.canvasHolder.canvas;
        canvas.drawColor(fill.color);
    }

    @Override
    public void seek(long position) {
        SingleImageExtractor extractor = (SingleImageExtractor) this.target;
        extractor.seek(position);
    }

    /**
     * A listener already in the list, compared with equals, is ignored, so adding it twice stores
     * one stub. The pair is added under the list lock, and the service call is made after the lock
     * is released.
     */
    public void addMeasurementListener(MeasurementEventListener listener) {
        MeasurementClient client = (MeasurementClient) this.target;
        EventListenerStub stub;
        synchronized (client.listeners) {
            for (int i = 0; i < client.listeners.size(); i++) {
                if (listener.equals(((Pair) client.listeners.get(i)).first)) {
                    return;
                }
            }
            stub = new EventListenerStub(listener);
            client.listeners.add(new Pair(listener, stub));
        }
        if (client.service != null) {
            try {
                client.service.registerOnMeasurementEventListener(stub);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
            }
        }
        // no service yet or the call failed: register through the task queue
        client.enqueue(new ClientTask(client, stub, 4));
    }

    @Override
    public boolean setFlag(boolean value) {
        // The value is written before notifyChanged, so observers read the new value; the method
        // always returns true.
        FlagState state = ((FlagOwner) this.target).flagState;
        state.value = value;
        state.notifyChanged();
        return true;
    }

    /**
     * Reads the synced flag and the offset under the same lock so they match, stores the offset on
     * the source, then processes the manifest again.
     */
    public void refreshTimestamp() {
        StreamMediaSource source = (StreamMediaSource) this.target;
        long offsetMs;
        synchronized (SharedState.timeLock) {
            // -9223372036854775807L marks an unknown offset
            offsetMs = SharedState.timeSynced ? SharedState.realtimeOffsetMs : -9223372036854775807L;
        }
        source.elapsedRealtimeOffsetMs = offsetMs;
        source.processManifest(true);
    }

    @Override
    public void onFirstFrameRendered() {
        // Posts the first-frame event with the elapsed realtime taken now. firstFrameRendered is
        // set even when the dispatcher has no handler, in which case no event is posted.
        VideoRenderer renderer = (VideoRenderer) this.target;
        Surface surface = renderer.outputSurface;
        if (surface != null) {
            VideoEventDispatcher dispatcher = renderer.eventDispatcher;
            Handler handler = (Handler) dispatcher.handler;
            if (handler != null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                handler.post(new FirstFrameTask(dispatcher, surface, elapsedRealtime));
            }
            renderer.firstFrameRendered = true;
        }
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(new PlatformContentPayload(((ContentInfo.Builder) this.target).build()));
    }

    public void writeField(int fieldNumber, ByteChunk bytes) throws IOException {
        CodedOutput output = (CodedOutput) this.target;
        output.writeBytes(fieldNumber, bytes);
    }

    @Override
    public int getChildEnd(View view) {
        // Mirrors getChildStart on the other edge: a decorated bottom of 300 and a bottom margin
        // of 8 give 308.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ItemLayoutParams) view.getLayoutParams();
        return ItemLayoutManager.getDecoratedBottom(view) + marginLayoutParams.bottomMargin;
    }

    @Override
    public boolean isActive() {
        // Always reports inactive, whatever the target holds.
        return false;
    }

    @Override
    public void accept(Object value) {
        // Passes each value straight to the sink held as target.
        ValueSink sink = (ValueSink) this.target;
        sink.emit(value);
    }

    /**
     * Starts a ContentInfo builder from the clip data and source under kind 12; the setters and
     * build() then work on that builder.
     */
    public ModeWrapper(ClipData clipData, int source) {
        this.kind = 12;
        this.target = ContentInfoHelper.createBuilder(clipData, source);
    }

    /**
     * Wraps an accessibility collection item at the given row and column spans. The heading
     * argument is always false, and selected marks the item as selected.
     */
    public static ModeWrapper obtainCollectionItem(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        return new ModeWrapper(1, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }
}
