package app.core;

/** Takes a count. */
public interface CountListener {
    void onCount(int count);
}
