package app.core;

/** Loads font metadata and reports to the callback. */
public interface MetadataLoader {
    void load(LoadCallback callback);
}
