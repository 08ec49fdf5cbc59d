package app.core;

/** Settings a holder may give. */
public final class SettingsInfo {
}
