package app.core;

/**
 * Told of the insertions, removals, moves and changes that turn one list into another.
 */
public interface ItemRangeListener {
    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    /**
     * A move shifts a single item, so it carries no count.
     */
    void onMoved(int fromPosition, int toPosition);

    void onChanged(int position, int count, Object payload);
}
