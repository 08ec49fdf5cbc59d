package app.core;

import android.app.Activity;

import java.util.List;

/**
 * The survey's scope on a host activity: the exchanges collected from the activity's tiles.
 */
public final class SurveyScope {
    public final Activity activity;
    /**
     * Unset after construction, until a caller fills it.
     */
    public List exchanges;

    public SurveyScope(Activity activity) {
        this.activity = activity;
    }

    /** A tile with no answer yet has no exchange. */
    public static Exchange toExchange(SurveyItem item) {
        return item.value == null ? null : new Exchange(item.content, item.value);
    }
}
