package app.core;

/**
 * Makes the transports that send telemetry events.
 */
public interface EventTransportFactory {
}
