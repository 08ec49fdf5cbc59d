package app.core;

/** The app ids of a session, and where warnings about them go. */
public final class AppIds {
    public final Warnings warnings = new Warnings();

    /** Shows only the first character of an app id in logs. */
    public static Object logValue(String appId) {
        // Example: "abc" logs as "a..."; null stays null and an empty id stays empty.
        return appId == null ? null : appId.isEmpty() ? "" : appId.charAt(0) + "...";
    }

    public static final class Warnings {
        public void warn(String message, Object value) {
            android.util.Log.w("AppIds", message + ": " + value);
        }
    }
}
