package app.core;

/**
 * A run of size items that match one to one, from old position x and new position y.
 */
public final class Snake {
    /**
     * Old items x to x+size-1 match new items y to y+size-1.
     */
    public final int x;
    public final int y;
    public final int size;

    public Snake(int x, int y, int size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
