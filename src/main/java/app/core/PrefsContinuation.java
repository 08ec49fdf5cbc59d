/*
 * Continuation frame for PrefsLoader.load that keeps prefs, context, cache and callback across
 * suspension and passes itself back to load when resumed.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsContinuation extends BaseContinuation {
    public Object result;
    public int state;
    public final PrefsLoader owner;
    public SharedPreferences prefs;
    public Context context;
    public PrefsCache cache;
    public PrefsCallback callback;

    public PrefsContinuation(PrefsLoader owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of state, leaves the lower bits unchanged, and then calls load again
        // with this frame.
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
