package app.core;

/** The data a tile shows. */
public interface TileData {
}
