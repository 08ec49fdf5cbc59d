package app.core;

/** A panel action, by code, for the model to run: dispatches an update with the code as its flags. */
public final class PanelCommand implements Runnable {
    public final PanelController controller;
    public final int code;

    public PanelCommand(PanelController controller, int code) {
        this.controller = controller;
        this.code = code;
    }

    @Override
    public void run() {
        // Never animates; the int code widens to the long flags, keeping its sign.
        controller.getUpdater().dispatch(false, code);
    }
}
