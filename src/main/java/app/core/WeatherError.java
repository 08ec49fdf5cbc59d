package app.core;

/** Why the weather could not be shown. */
public final class WeatherError {
    /**
     * The exception that stopped the weather from loading.
     */
    public final Throwable cause;

    public WeatherError(Throwable cause) {
        this.cause = cause;
    }
}
