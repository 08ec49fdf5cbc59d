package app.core;

/** The base of delivery targets. */
public abstract class TargetBase implements ResultTarget {
}
