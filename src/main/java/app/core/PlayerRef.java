package app.core;

/** Lets the audio focus controller reach its player. */
public final class PlayerRef {
    /**
     * Fixed at construction, though the controller itself stays mutable.
     */
    public final PlayerController controller;

    public PlayerRef(PlayerController controller) {
        this.controller = controller;
    }
}
