package app.core;

/**
 * A question shown and the answer given to it.
 */
public final class Exchange {
    public final Object question;
    public final Object answer;

    public Exchange(Object question, Object answer) {
        // Either side may be null; no check is made.
        this.question = question;
        this.answer = answer;
    }
}
