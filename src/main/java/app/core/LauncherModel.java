package app.core;

/** The launcher's model of what the home screen shows. */
public interface LauncherModel {
}
