package app.core;

/** Made by the survey module's bindings. */
public class TabProvider {
}
