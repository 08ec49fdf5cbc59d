package app.core;

/** A tab bar and the controller its actions go to. */
public final class TabHost {
    /**
     * Fixed at construction; the host never switches controllers.
     */
    public final TabController controller;

    public TabHost(TabController controller) {
        this.controller = controller;
    }
}
