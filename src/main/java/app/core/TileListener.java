package app.core;

/** Hears a tile's events. */
public interface TileListener {
}
