package app.core;

/** Extra arguments of a tile. */
public interface TileExtras {
}
