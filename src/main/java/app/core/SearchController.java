package app.core;

import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.CoroutineScope;

/** Runs the search page's actions in its scope; opening a result starts its intent. */
public final class SearchController {
    public final CoroutineScope scope;
    public final Context context;

    public SearchController(CoroutineScope scope, Context context) {
        this.scope = scope;
        this.context = context;
    }

    public void open(Object result) {
        // A non-Intent result throws ClassCastException. NEW_TASK lets a non-activity context
        // start the activity, and the flag is added to the given intent itself.
        context.startActivity(((Intent) result).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
