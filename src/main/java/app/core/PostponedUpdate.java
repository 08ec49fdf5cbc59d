package app.core;

/**
 * A move whose other end has not been reached yet while a DiffResult dispatches from the end.
 */
public final class PostponedUpdate {
    public final int posInOwner;
    /**
     * The only field that may change after construction.
     */
    public int currentPos;
    public final boolean removal;

    public PostponedUpdate(int posInOwner, int currentPos, boolean removal) {
        this.posInOwner = posInOwner;
        this.currentPos = currentPos;
        this.removal = removal;
    }
}
