package app.core;

/** Marks a class that works from the app's resources. */
public interface ResourceUtils {
}
