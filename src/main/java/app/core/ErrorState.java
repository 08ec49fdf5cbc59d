package app.core;

/** The error a player is in. */
public abstract class ErrorState {
}
