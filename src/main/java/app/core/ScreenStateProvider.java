package app.core;

/** Supplies the state of the screen a request is made for. */
public class ScreenStateProvider {
}
