package app.core;

/** Animates a tile. */
public interface TileAnimator {
}
