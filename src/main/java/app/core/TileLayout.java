package app.core;

/** Lays out the tiles of a widget. */
public interface TileLayout {
}
