/*
 * All copying happens in the constructor, which keeps the source builder as owner, the platform
 * builder, the group alert behaviour and its own extras bundle. silenceNotification does not
 * depend on an instance and works on a notification that is already built.
 */
package app.core;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;

/**
 * Copies what was set on a NotificationBuilder onto a platform Notification.Builder.
 */
public final class NotificationAssembler {
    public final Object owner;
    public final Object platformBuilder;
    public final int groupMode;
    public final Object extras;

    public NotificationAssembler(NotificationBuilder builder) {
        this.owner = builder;
        Notification n = builder.notification;
        // This two-argument Notification.Builder constructor takes a channel id and exists from
        // API 26, so builder.id serves as the channel. Ongoing, only-alert-once and auto-cancel
        // are each read as one bit of n.flags.
        Notification.Builder platform = new Notification.Builder(builder.context, builder.id)
                .setWhen(n.when)
                .setShowWhen(builder.shown)
                .setSmallIcon(n.icon, n.iconLevel)
                .setContentTitle(builder.label)
                .setContentText(builder.message)
                .setSubText(builder.summary)
                .setContentIntent(builder.pendingIntent)
                .setNumber(builder.count)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        if (builder.largeIcon != null) {
            platform.setLargeIcon(builder.largeIcon.toIcon(builder.context));
        }
        this.groupMode = builder.behavior;
        // Copying means later changes to this bundle's entries leave builder.extras alone; a null
        // source gives an empty bundle.
        Bundle bundle = builder.extras == null ? new Bundle() : new Bundle(builder.extras);
        this.extras = bundle;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            platform.setExtras(bundle);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // groupMode is passed on unchanged, so it has to be one of the
            // Notification.GROUP_ALERT_* values.
            platform.setGroupAlertBehavior(groupMode);
        }
        this.platformBuilder = platform;
    }

    /** Takes sound and vibration off a notification. */
    public static void silenceNotification(Notification notification) {
        notification.sound = null;
        notification.vibrate = null;
        // Clearing the DEFAULT_SOUND and DEFAULT_VIBRATE bits is needed as well, because those
        // defaults would otherwise bring back the system sound or vibration even with both fields
        // null.
        notification.defaults &= ~(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
    }
}
