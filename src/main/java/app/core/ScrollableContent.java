package app.core;

/** Content a motion fling scrolls: flings it, stops it, and tells how far one scroll unit moves. */
public interface ScrollableContent {
    boolean onFling(float velocity);

    float getScrollFactor();

    void stopScroll();
}
