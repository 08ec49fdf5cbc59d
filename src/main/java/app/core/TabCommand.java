package app.core;

/** A tab action, by code, for the model to run. */
public final class TabCommand implements Runnable {
    public final TabController controller;
    public final int code;

    public TabCommand(TabController controller, int code) {
        this.controller = controller;
        this.code = code;
    }

    @Override
    public void run() {
        // Running only records the code; the controller's model is not touched here.
        controller.lastCommand = code;
    }
}
