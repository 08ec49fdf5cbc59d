package app.core;

/** Hears a pager's scroll: its progress and the fraction moved on a page. */
public interface ScrollListener {
    void onProgress(int progress);

    void onFractionChanged(int page, float fraction);
}
