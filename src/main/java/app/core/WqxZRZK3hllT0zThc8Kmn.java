package app.core;

/**
 * A continuation: what a suspended body resumes when it ends (the app's name for it).
 */
public interface WqxZRZK3hllT0zThc8Kmn {
}
