package app.core;

/** The not-yet-set state of a delegate. */
public final class DelegateState {
}
