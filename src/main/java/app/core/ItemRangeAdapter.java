package app.core;

/**
 * An adapter told which of its item ranges changed.
 */
public interface ItemRangeAdapter {
    void notifyRangeInserted(int position, int count);

    void notifyRangeRemoved(int position, int count);

    void notifyMoved(int fromPosition, int toPosition);

    void notifyRangeChanged(int position, int count, Object payload);
}
