package app.core;

/** How a tile is sized. */
public interface TileSizing {
}
