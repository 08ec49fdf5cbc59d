/*
 * Tests ModeWrapper, which acts as a different helper depending on what it is built with, such as
 * a settings click target, keyboard helper, diff callback, item animator bridge, image extractor
 * or protobuf writer. Each test builds the wrapper around one such object and checks the effect
 * through Robolectric shadows or small fakes. Posted and animated work runs only when the main
 * looper is idled. Assertions before an idle see the starting state, and assertions after it see
 * the end state.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.settings.SettingsActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewRootImpl;

@RunWith(RobolectricTestRunner.class)
public class ModeWrapperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void settingsClicksOpenAppInfoAndTranslations() {
        Activity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The App info row opens the system app details screen for this package.
        Intent appInfo = click(activity, "App info");
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", appInfo.getAction());
        assertEquals("package:dralalio.launcher", appInfo.getDataString());
        Intent link = click(activity, "Help translate");
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(activity.getString(dralalio.launcher.R.string.translations_link), link.getDataString());
    }

    /**
     * Finds the views showing the title, clicks the parent of the first one, and returns the
     * activity that the click started.
     */
    private static Intent click(Activity activity, String title) {
        ArrayList<View> rows = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(rows, title, View.FIND_VIEWS_WITH_TEXT);
        ((View) rows.get(0).getParent()).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsAndHidesTheKeyboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        activity.setContentView(field);
        ShadowLooper.idleMainLooper();
        ((ShadowViewRootImpl) Shadow.extract(field.getViewRootImpl())).callWindowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        new ModeWrapper(0, field).requestFocusOnView();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        new ModeWrapper(0, field).hideKeyboard();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void diffCallbacksAndItemAnimations() {
        List<String> items = new ArrayList<>(List.of("a"));
        RecyclerView shown = new RecyclerView(context);
        BaseViewAdapter adapter = new BaseViewAdapter() {
            public int getItemCount() { return items.size(); }
            public ViewHolderBase onCreateViewHolder(ViewGroup parent, int type) { return new ItemHolder(new TextView(context)); }
            public void onBindViewHolder(ViewHolderBase holder, int position) { ((TextView) holder.itemView).setText(items.get(position)); }
        };
        shown.setAdapter(adapter);
        ModeWrapper diff = new ModeWrapper(0, new AdapterUpdateCallback(adapter));
        // Each change to items is followed by the matching notification: [a] becomes [a,b,c], then
        // [b,c], then [c,b], then [c,z].
        items.addAll(List.of("b", "c"));
        diff.onInserted(1, 2);
        items.remove(0);
        diff.onRemoved(0, 1);
        items.add(0, items.remove(1));
        diff.onMoved(1, 0);
        items.set(1, "z");
        diff.onChanged(1, 1, null);
        assertEquals(2, shown.getChildCount());
        assertEquals("c", ((TextView) shown.getChildAt(0)).getText().toString());
        assertEquals("z", ((TextView) shown.getChildAt(1)).getText().toString());

        RecyclerView list = new RecyclerView(context);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(list);
        View child = new View(context);
        list.addView(child);
        ListItemAnimator animator = new ListItemAnimator();
        list.itemAnimator = animator;
        ItemHolder added = new ItemHolder(new View(context));
        list.addView(added.itemView);
        ItemHolder moved = new ItemHolder(child);
        ItemHolder removed = new ItemHolder(new View(context));
        // A removed holder sitting in the recycler's scrap, which the move must take back into the
        // list.
        removed.removed = true;
        list.recycler.scrap.add(removed);
        ModeWrapper animations = new ModeWrapper(0, list);
        animations.applyItemChange(added, null, new ItemBounds(0, 0));
        // Moving from y 40 to y 100 first offsets the view by 40 - 100 = -60, then animates the
        // offset back to 0.
        animations.moveItem(moved, new ItemBounds(0, 40), new ItemBounds(0, 100));
        animations.moveItem(removed, new ItemBounds(0, 0), new ItemBounds(0, 50));
        assertEquals(0f, added.itemView.getAlpha(), 0f);
        assertEquals(-60f, child.getTranslationY(), 0f);
        // The removed holder's view leaves the scrap and is attached to the list while it
        // animates.
        assertTrue(list.recycler.scrap.isEmpty());
        assertEquals(list, removed.itemView.getParent());
        // No holder can be recycled while its animation runs.
        assertFalse(added.isRecyclable() || moved.isRecyclable() || removed.isRecyclable());
        // One second of idle time lets all animations finish, after which the removed view is
        // detached.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1f, added.itemView.getAlpha(), 0f);
        assertEquals(0f, child.getTranslationY(), 0f);
        assertEquals(null, removed.itemView.getParent());
        assertTrue(added.isRecyclable() && moved.isRecyclable() && removed.isRecyclable());
    }

    @Test
    public void extractsAPngAsOneSampleAndRatesImageTypes() throws Exception {
        // 10000 bytes, all zero except a final 7, so the last byte of a sample shows where the
        // data ended.
        byte[] png = new byte[10000];
        png[9999] = 7;
        List<String> out = new ArrayList<>();
        ModeWrapper extractor = new ModeWrapper(24);
        extractor.init(new TrackSink() {
            public void format(String mimeType) { out.add(mimeType); }
            public void sample(byte[] data, int size, long timeUs) { out.add(size + " " + data[size - 1]); }
            public void endTracks() { }
        });
        ByteArrayInputStream input = new ByteArrayInputStream(png);
        int reads = 0;
        // Counts the calls until read returns -1. More than one call is expected before the input
        // is used up.
        while (extractor.read(input::read) != -1) {
            reads++;
        }
        // After seeking back to 0, a second pass gives one more sample but no second format.
        extractor.seek(0);
        ByteArrayInputStream again = new ByteArrayInputStream(png);
        while (extractor.read(again::read) != -1) {
        }
        // The format is announced once, and each pass yields the whole input as a single
        // 10000-byte sample.
        assertEquals(List.of("image/png", "10000 7", "10000 7"), out);
        assertTrue(reads > 1);
        assertEquals(4, extractor.getImageMimeSupport(new TrackFormat("image/avif")));
        assertEquals(1, extractor.getImageMimeSupport(new TrackFormat("image/gif")));
        assertEquals(0, extractor.getImageMimeSupport(new TrackFormat("video/mp4")));
    }

    @Test
    public void videoFrameEventsReachTheListener() {
        List<Object> first = new ArrayList<>();
        VideoRenderer renderer = new VideoRenderer(new VideoEventDispatcher(new Handler(Looper.getMainLooper()),
                (output, time) -> first.add(output)));
        ModeWrapper events = new ModeWrapper(0, renderer);
        // With no output surface, first-frame and dropped-frame events change nothing.
        events.onFirstFrameRendered();
        events.onFrameDropped();
        assertFalse(renderer.firstFrameRendered);
        assertEquals(0, renderer.droppedBufferCount);
        renderer.outputSurface = new Surface(new SurfaceTexture(0));
        events.onFirstFrameRendered();
        events.onFrameDropped();
        events.onFrameDropped();
        // The first-frame listener is called through the main-looper handler, so it sees the
        // surface only after idling.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(renderer.outputSurface), first);
        assertTrue(renderer.firstFrameRendered);
        // Two drops count as 2 dropped buffers, while dropped input buffers stay at 0.
        assertEquals(2, renderer.droppedBufferCount);
        assertEquals(0, renderer.droppedInputBufferCount);
    }

    @Test
    public void writesGroupFieldsThroughTheWrapper() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutput output = new CodedOutput(bytes);
        new ModeWrapper(output).writeMessageField(1, new androidx.datastore.preferences.protobuf.MessageLite() { },
                (message, writer) -> writer.writeField(2, new ByteChunk("hi".getBytes(StandardCharsets.UTF_8))));
        // Protobuf group encoding: start tag (1 << 3) | 3 = 0x0B, then inner field 2 as
        // length-delimited (2 << 3) | 2 = 0x12 with length 2 and "hi", then end tag (1 << 3) | 4 =
        // 0x0C.
        assertArrayEquals(new byte[] {0x0B, 0x12, 2, 'h', 'i', 0x0C}, bytes.toByteArray());
    }

    @Test
    public void sendsSessionAndCrashTelemetry() {
        EventTransportFactoryImpl transport = new EventTransportFactoryImpl();
        // The lazy provider hands the wrapper the fake transport, which keeps each sent event as
        // text.
        new ModeWrapper(0, (LazyProvider) () -> transport).sendAppQualitySession(new SessionEvent("s1", 42, Map.of()));
        assertEquals(1, transport.sent.size());
        // A single session event is sent, encoded as JSON that carries the session id.
        assertTrue(transport.sent.get(0).startsWith("FIREBASE_APPQUALITY_SESSION json {"));
        assertTrue(transport.sent.get(0).contains("\"session_id\":\"s1\""));
        AnalyticsBridgeImpl analytics = new AnalyticsBridgeImpl();
        // A crash event is forwarded to the analytics bridge as exactly one event.
        new ModeWrapper(0, analytics).onCrashEvent(new Bundle());
        assertEquals(List.of("clx:_ae"), analytics.events);
    }

    @Test
    public void permissionResultsReachTheScreenThatAsked() {
        ScreenController controller = new ScreenController();
        List<String> results = new ArrayList<>();
        controller.screenStore.add("home", (code, names, grants) ->
                results.add(code + " " + String.join(",", names) + " " + grants[0] + "," + grants[1]));
        // Pending requests are answered in order: home with 7, then gone with 8.
        controller.pendingRequests.add(new PendingRequest("home", 7));
        controller.pendingRequests.add(new PendingRequest("gone", 8));
        Map<String, Boolean> granted = new LinkedHashMap<>();
        granted.put("android.permission.CAMERA", true);
        granted.put("android.permission.RECORD_AUDIO", false);
        ModeWrapper callback = new ModeWrapper(0, controller);
        // The first result reaches the screen stored as home, with code 7. Granted maps to 0 and
        // denied to -1, in the map's insertion order.
        callback.onResult(granted);
        // The second result is for gone, which has no stored screen, and the third comes with no
        // request left. Neither reaches results.
        callback.onResult(granted);
        callback.onResult(granted);
        assertEquals(List.of("7 android.permission.CAMERA,android.permission.RECORD_AUDIO 0,-1"), results);
    }

    @Test
    public void buildsContentInfo() {
        ClipData clip = ClipData.newPlainText("label", "text");
        ModeWrapper builder = new ModeWrapper(clip, ContentInfo.SOURCE_CLIPBOARD);
        builder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        builder.setLinkUri(Uri.parse("https://example.com"));
        // The built payload's ContentInfo carries the clip, source, flags and link URI as they
        // were set.
        ContentInfo info = builder.build().payload.info;
        assertEquals(clip, info.getClip());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, info.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags());
        assertEquals(Uri.parse("https://example.com"), info.getLinkUri());
    }
}
