package app.core;

/** Draws a tile. */
public interface TileRenderer {
}
