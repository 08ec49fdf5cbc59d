package app.core;

/** Companion of FavoritesPaddingController. */
public final class ConfigCompanion {
}
