package app.core;

/** The launcher's page switcher: tells the page shown and moves between home and search. */
public interface SuccessProvider {
    /**
     * The page now shown; showHome and showSearch change it.
     */
    LauncherPage getCurrentPage();

    void showHome();

    void showSearch();
}
