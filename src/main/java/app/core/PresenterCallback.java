package app.core;

/** Hears a panel menu being closed or opened. */
public interface PresenterCallback {
    /**
     * Called both when the menu opens and when it closes; show tells which.
     */
    void selectMenuItem(MenuNode menuNode, boolean show);

    boolean onMenuPrepared(MenuNode sender);
}
