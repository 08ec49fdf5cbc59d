package app.core;

/** Takes each window layout a window listener is given. */
public interface LayoutCallback {
    void onLayoutChanged(Object layoutInfo);
}
