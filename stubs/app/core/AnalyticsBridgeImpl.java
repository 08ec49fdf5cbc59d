// Stand-in for the analytics service: keeps the events logged in this process and writes them to the log.
package app.core;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsBridgeImpl implements AnalyticsBridge {
    public final List<String> events = new ArrayList<>();

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        events.add(origin + ":" + name);
        Log.i("Analytics", origin + " " + name + " " + params);
    }
}
