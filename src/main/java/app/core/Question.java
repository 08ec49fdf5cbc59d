/*
 * Only an id; QuestionManager stores these in arrival order.
 */
package app.core;

/** A survey question. */
public final class Question {
    public final String id;

    public Question(String id) {
        this.id = id;
    }
}
