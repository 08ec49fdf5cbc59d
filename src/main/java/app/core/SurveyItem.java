package app.core;

/**
 * One survey page or tile: what it shows ({@link #content}) and the answer given ({@link #value},
 * null until answered).
 */
public class SurveyItem {
    public Object content;
    public Object value;

    /**
     * Both fields can still be changed after construction.
     */
    public SurveyItem(Object content, Object value) {
        this.content = content;
        this.value = value;
    }
}
