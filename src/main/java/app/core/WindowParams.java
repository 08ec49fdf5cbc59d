package app.core;

/**
 * What a window controller is made with besides the window; it carries nothing of its own yet.
 */
public class WindowParams {
}
