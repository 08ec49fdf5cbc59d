package app.core;

/** A tile of the calendar and weather list: its view type, its id and the layout it shows. */
public abstract class TileBase {
    public final int viewType;
    public final long id;

    public TileBase(int viewType, long id) {
        this.viewType = viewType;
        this.id = id;
    }

    public abstract int getLayoutResId();

    /**
     * other is untyped; implementations must handle a tile of another class.
     */
    public abstract boolean areItemsTheSame(Object other);

    public abstract boolean areContentsTheSame(Object other);
}
