package app.core;

/** A further type a survey binding is found by. */
public interface NotificationFilter {
}
