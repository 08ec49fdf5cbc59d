package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Hears whether the emoji font loaded; openLink opens a web page. */
public interface LoadCallback {
    void onLoaded(Object metadata);

    void onFailed(Throwable error);

    static void openLink(Context context, String url) {
        // NEW_TASK lets a non-activity context start the activity; with no app to open the link,
        // startActivity throws.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
