/*
 * Static wrappers over the platform ContentInfo.Builder: one makes a builder from clip data and a
 * source, and the others set extras, the link URI and flags on it.
 */
package app.core;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Fills the platform's ContentInfo builder.
 */
public final class ContentInfoHelper {
    private ContentInfoHelper() {
    }

    /**
     * ContentInfo exists only from API level 31, so callers need that level first.
     */
    public static ContentInfo.Builder createBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
