package app.core;

import dralalio.launcher.ui.HomeActivity;

/** Sends status-bar actions to the home activity that shows the bar. */
public final class StatusBarControllerImpl implements StatusBarController {
    /**
     * The home activity is held for the life of this controller.
     */
    public final HomeActivity host;

    public StatusBarControllerImpl(HomeActivity host) {
        this.host = host;
    }
}
