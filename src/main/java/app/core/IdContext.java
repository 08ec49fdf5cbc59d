package app.core;

/** Work to run for an id. */
public interface IdContext {
    /**
     * Runs the work for one id each time it is called.
     */
    void runFor(String id);
}
