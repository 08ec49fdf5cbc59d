package app.core;

/** The audio attributes a player asks for. */
public final class AudioAttributesSpec {
}
