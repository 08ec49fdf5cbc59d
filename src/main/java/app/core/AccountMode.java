package app.core;

/**
 * How the signed-in accounts are treated.
 */
public abstract class AccountMode {
}
