/*
 * Declares an annotation with no members, using default retention and targets.
 */
package app.core;

public @interface LauncherAnnotation {
}
