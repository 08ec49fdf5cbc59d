package app.core;

/** Switches tabs; its commands run on the launcher model. */
public final class TabController {
    public final LauncherModel model;
    /**
     * -1 until a command has run.
     */
    public int lastCommand = -1;

    public TabController(LauncherModel model) {
        this.model = model;
    }
}
