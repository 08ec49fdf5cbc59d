package app.core;

/**
 * State of a screen model.
 */
public class StateHolder {
    /**
     * Both fields start at 0 until they are set.
     */
    public int surveyState;
    public int stage;
}
