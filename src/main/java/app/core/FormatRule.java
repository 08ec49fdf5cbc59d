package app.core;

/** One rule of a text format, known by its index. */
public interface FormatRule {
    /**
     * The rule's index; FormatRules.BASE has index 0.
     */
    int index();
}
