package app.core;

/**
 * Carries a measurement listener to the measurement service.
 */
public final class EventListenerStub {
    public final MeasurementEventListener listener;

    public EventListenerStub(MeasurementEventListener listener) {
        // Held as given; the listener is not checked for null.
        this.listener = listener;
    }
}
