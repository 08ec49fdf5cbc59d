package app.core;

/** The static side of an activity. */
public interface ActivityCompanion {
}
