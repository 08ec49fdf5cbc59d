package app.core;

/** How a tile looks. */
public interface TileStyle {
}
