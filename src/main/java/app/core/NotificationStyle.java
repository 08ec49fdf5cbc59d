package app.core;

/**
 * A look for a notification, applied to the platform builder while the notification is built.
 */
public abstract class NotificationStyle {
    public Object builder;

    public abstract void apply(NotificationAssembler assembler);

    /** The name stored with the built notification. */
    public abstract String getTemplateName();
}
