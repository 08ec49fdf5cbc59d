/*
 * Hosts app widgets for the home activity and keeps a map from widget id to the view it created,
 * so clearViews and deleteAppWidgetId keep that map in step. Starting and stopping listening move
 * an injected ListenerCounter up or down, and the underlying host stops only when that counter
 * reaches zero. After a successful start, bound scoped views with a pending state have that state
 * applied again. Changes to the provider list are sent on as an update event.
 */
package app.core;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.DeadObjectException;
import android.os.TransactionTooLargeException;
import android.util.SparseArray;

import dralalio.launcher.ui.HomeActivity;

public final class WidgetHost extends AppWidgetHost {
    public static final WidgetHostCompanion Companion = new WidgetHostCompanion();
    public final ListenerCounter host;
    public boolean isListening;
    public final SparseArray widgetViews;
    public final UpdateNotifier updateNotifier;

    public WidgetHost(HomeActivity context, ListenerCounter appWidgetHost) {
        super(context, 4354);

        host = appWidgetHost;
        widgetViews = new SparseArray();
        updateNotifier = new UpdateNotifier();
    }

    public final void setListening(boolean isListening) {

        // Returning early here stops a repeated true from raising the counter twice through
        // startListening.
        if(this.isListening == isListening) {
            return;
        }

        if(isListening) {
            startListening();
            return;
        }

        stopListening();
    }

    @Override
    public final void clearViews() {

        super.clearViews();
        this.widgetViews.clear();
    }

    @Override
    public final void deleteAppWidgetId(int id) {

        super.deleteAppWidgetId(id);
        this.widgetViews.remove(id);
    }

    @Override
    public final AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {

        LauncherWidgetView widgetView = new LauncherWidgetView(context);
        // Each created view is recorded under its id so startListening can revisit it later.
        this.widgetViews.put(appWidgetId, widgetView);

        return widgetView;
    }

    @Override
    public final void onProviderChanged(int appWidgetId, AppWidgetProviderInfo appWidget) {
        super.onProviderChanged(appWidgetId, appWidget);
    }

    @Override
    public final void onProvidersChanged() {
        // Provider-list changes are forwarded as an UpdateEvent with code 8 rather than handled
        // here.
        this.updateNotifier.dispatch(new UpdateEvent(8));
    }

    @Override
    public final void startListening() {

        // The flag and counter are raised before the platform call, so they stay raised even when
        // a failure below is swallowed.
        this.isListening = true;
        ListenerCounter state = this.host;
        state.count++;

        try {
            super.startListening();
        }

        // Failures of the widget service while starting are ignored
        catch (NullPointerException ignore) {
            return;
        } catch (Exception exception) {
            // Only a cause of a too-large transaction or a dead binder object is swallowed; any
            // other exception is rethrown.
            if(!(exception.getCause() instanceof TransactionTooLargeException) && !(exception.getCause() instanceof DeadObjectException)) {
                throw exception;
            }
            return;
        }

        // Walks from the last index down to zero and touches only bound ScopedWidgetView instances
        // whose scope holds a pending state.
        for(int i = this.widgetViews.size() - 1; -1 < i; --i) {

            Object widgetView = this.widgetViews.valueAt(i);
            // onCreateView stores only LauncherWidgetView values, which is why this cast holds.
            LauncherWidgetView widgetViewInst = (LauncherWidgetView)widgetView;

            if(widgetViewInst instanceof ScopedWidgetView) {

                ScopedWidgetView widget = (ScopedWidgetView)widgetViewInst;
                if(widget.isBound) {

                    WidgetScope widgetScope = widget.scope;
                    if (widgetScope != null) {
                        WidgetScopeImpl scopeImpl = (WidgetScopeImpl)widgetScope;
                        WidgetState pendingState = scopeImpl.pendingState;
                        if (pendingState != null) {
                            scopeImpl.applyState(pendingState);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void stopListening() {
        this.isListening = false;
        ListenerCounter state = this.host;
        // A stop with the count at zero or below fails the check, so one start followed by two
        // stops throws on the second stop.
        if (state.count <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        } else {
            int remaining = state.count - 1;
            state.count = remaining;
            // The host only stops once the last listener is gone
            if (remaining == 0) {
                try {
                    super.stopListening();
                } catch (NullPointerException ignore) {
                    return;
                }
            }
        }
    }
}
