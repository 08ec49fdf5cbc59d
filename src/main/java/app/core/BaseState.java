package app.core;

/** Base of the state objects that bindings keep. */
public abstract class BaseState {
}
