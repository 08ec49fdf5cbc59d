package app.core;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Static pass-throughs to platform calls; the class has no instances and no state of its own.
 */
public abstract class SystemHelper {

    // Sets the text alignment of the layout builder
    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    // Get notification manager from context
    public static Object getNotificationManager(Context context) {
        // Typed as Object, so callers must cast to NotificationManager; the result may be null if
        // the service is unavailable.
        return context.getSystemService(NotificationManager.class);
    }

    // Obtains a layout builder for the text from its start up to end
    public static StaticLayout.Builder obtainLayoutBuilder(CharSequence source, int end, TextPaint textPaint, int width) {
        // The layout always starts at index 0, so end must lie between 0 and the length of source.
        return StaticLayout.Builder.obtain(source, 0, end, textPaint, width);
    }

    // Sets max lines for layout builder
    public static void setMaxLines(StaticLayout.Builder builder, int lines) {
        builder.setMaxLines(lines);
    }

    // Sets ellipsize mode for layout builder
    public static void setEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt atWhere) {
        builder.setEllipsize(atWhere);
    }

    // Sends pending intent
    public static void sendPendingIntent(PendingIntent intent, Context context, Intent contextIntent, Bundle bundle) throws PendingIntent.CanceledException {
        // Request code 0 and no completion callback or handler; the bundle carries the send
        // options, and a cancelled intent throws to the caller.
        intent.send(context, 0, contextIntent, null, null, null, bundle);
    }

    // Checks if it is ignoring battery optimizations
    public static boolean isIgnoringBatteryOptimizations(PowerManager powerManager) {
        // The package name is fixed, so this checks only that package, whatever context is in use.
        return powerManager.isIgnoringBatteryOptimizations("dralalio.launcher");
    }

    // Sets hyphenation frequency for layout builder
    public static void setHyphenationFrequency(StaticLayout.Builder builder, int freqWord) {
        builder.setHyphenationFrequency(freqWord);
    }

    // Sets include pad for layout builder
    public static void setIncludePad(StaticLayout.Builder builder, boolean status) {
        builder.setIncludePad(status);
    }

    // Clears on scroll change listener
    public static void clearScrollListener(RecyclerView recyclerView) {
        recyclerView.setOnScrollChangeListener(null);
    }

    // Sets line spacing multiplier without extra spacing
    public static void setLineSpacing(StaticLayout.Builder builder, float spacingMult) {
        // Extra spacing is fixed at 0, so line height is scaled only by the multiplier.
        builder.setLineSpacing(0, spacingMult);
    }
}
