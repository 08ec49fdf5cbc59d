package app.core;

/** A request for the device's current location, made for the given screen state. */
public final class CurrentLocationRequest {
    public final ScreenStateProvider screenStateProvider;

    public CurrentLocationRequest(ScreenStateProvider screenStateProvider) {
        this.screenStateProvider = screenStateProvider;
    }
}
