package app.core;

/**
 * Hears the events the measurement service logs.
 */
public interface MeasurementEventListener {
    void onEvent(String origin, String name, android.os.Bundle params, long timestamp);
}
