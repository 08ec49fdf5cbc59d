/*
 * Collects notification settings in mutable fields and turns them into a platform Notification.
 * Text setters cut input to 5120 characters, and setFlag edits the flags of the template
 * notification directly. build hands this builder to a NotificationAssembler and lets the attached
 * style apply itself. It then builds the notification using different steps per API level and
 * records the style's template name in the extras. setStyle keeps the style pointing back at this
 * builder.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import dralalio.launcher.R;

import java.util.ArrayList;

public final class NotificationBuilder {
    public String key;
    public int level;
    public IconCompat largeIcon;
    public Bundle extras;
    public NotificationStyle style;
    public boolean active;
    public int count;
    public PendingIntent pendingIntent;
    public CharSequence message;
    public Object payload;
    public String tag;
    public CharSequence summary;
    public CharSequence label;
    public int kind;
    public final ArrayList items = new ArrayList<>();
    public final ArrayList entries = new ArrayList<>();
    public final ArrayList records = new ArrayList<>();
    public boolean shown = true;
    public boolean pending = false;
    public int state = 0;
    public int mode = 0;
    public final Notification notification = new Notification();
    public final Context context;
    public String id;
    public int behavior;
    public final ArrayList extraItems;
    public boolean enabled;

    public NotificationBuilder(Context context, String id) {
        this.context = context;
        this.id = id;
        // when defaults to the moment of construction, and -1 is Notification.STREAM_DEFAULT.
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        this.behavior = 0;
        this.extraItems = new ArrayList<>();
        this.enabled = true;
    }

    // Keeps at most 5120 characters of the given text.
    public static CharSequence limitLength(CharSequence sequence) {
        // Null is returned unchanged.
        if (sequence == null) {
            return sequence;
        }
        // A 6000-character text returns its first 5120 characters (indices 0 to 5119); a text of
        // exactly 5120 characters is returned as is.
        return sequence.length() > 5120 ? sequence.subSequence(0, 5120) : sequence;
    }

    public final Notification build() {
        NotificationAssembler assembler = new NotificationAssembler(this);
        NotificationBuilder owner = (NotificationBuilder) assembler.owner;
        NotificationStyle style = owner.style;
        if (style != null) {
            // The style is applied to the assembler before the platform build, so its settings are
            // part of the built notification.
            style.apply(assembler);
        }
        int sdk = Build.VERSION.SDK_INT;
        Notification.Builder platformBuilder = (Notification.Builder) assembler.platformBuilder;
        Notification notification;
        // From API 26 on, the notification is built directly, with no group-mode silencing.
        if (sdk >= 26) {
            notification = platformBuilder.build();
        } else {
            // groupMode 0 leaves the notification as built; 2 silences a grouped summary, and 1
            // silences a grouped notification that is not a summary.
            int groupMode = assembler.groupMode;
            if (sdk >= 24) {
                notification = platformBuilder.build();
                if (groupMode != 0) {
                    // 0x200 marks a group summary
                    if (notification.getGroup() != null && (notification.flags & 0x200) != 0 && groupMode == 2) {
                        NotificationAssembler.silenceNotification(notification);
                    }
                    if (notification.getGroup() != null && (notification.flags & 0x200) == 0 && groupMode == 1) {
                        NotificationAssembler.silenceNotification(notification);
                    }
                }
            } else {
                // Below API 24, the assembler's extras are set on the platform builder explicitly
                // before building.
                platformBuilder.setExtras((Bundle) assembler.extras);
                notification = platformBuilder.build();
                if (groupMode != 0) {
                    if (notification.getGroup() != null && (notification.flags & 0x200) != 0 && groupMode == 2) {
                        NotificationAssembler.silenceNotification(notification);
                    }
                    if (notification.getGroup() != null && (notification.flags & 0x200) == 0 && groupMode == 1) {
                        NotificationAssembler.silenceNotification(notification);
                    }
                }
            }
        }
        if (style != null) {
            // null check on the style still set on the builder
            owner.style.getClass();
        }
        if (style != null) {
            BaseBundle extras = notification.extras;
            if (extras != null) {
                // The style's template name is written into the built notification's extras; this
                // is skipped when extras is null.
                extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", style.getTemplateName());
            }
        }
        return notification;
    }

    public final void setMessage(CharSequence sequence) {
        this.message = limitLength(sequence);
    }

    public final void setStyle(NotificationStyle style) {
        // This identity check ends the recursion below: by the time of the inner call, this.style
        // already equals style, so that call returns at once.
        if (this.style != style) {
            this.style = style;
            // The back-link is only rewritten when the style points at a different builder; a null
            // style just clears the field.
            if (style != null && (NotificationBuilder) style.builder != this) {
                style.builder = this;
                setStyle(style);
            }
        }
    }

    public final void setLargeIcon(Bitmap bitmap) {
        IconCompat compat;
        if (bitmap == null) {
            compat = null;
        } else {
            // older platforms get the icon scaled down to the maximum large icon size
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                Resources resources = this.context.getResources();
                int maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
                    // Math.max(1, ...) keeps a zero-sized bitmap from dividing by zero. For
                    // example, with limits of 64x64, a 128x96 bitmap gives scale min(0.5, 0.667) =
                    // 0.5, so it is scaled to 64x48; ceil rounds any fractional size up.
                    double scale = Math.min((double) maxWidth / Math.max(1, bitmap.getWidth()),
                            (double) maxHeight / Math.max(1, bitmap.getHeight()));
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * scale),
                            (int) Math.ceil(bitmap.getHeight() * scale), true);
                }
            }
            // A null bitmap leaves compat null, which clears any large icon set earlier.
            compat = IconCompat.createWithBitmap(bitmap);
        }
        this.largeIcon = compat;
    }

    public final void setFlag(int mask, boolean set) {
        Notification notification = this.notification;
        if (set) {
            // Sets the bits of mask and leaves the other bits unchanged.
            notification.flags = mask | notification.flags;
            return;
        }
        // Clears the bits of mask only; for example, flags 0x3 with mask 0x2 becomes 0x1.
        notification.flags = ~mask & notification.flags;
    }

    public final void setLabel(CharSequence sequence) {
        this.label = limitLength(sequence);
    }
}
