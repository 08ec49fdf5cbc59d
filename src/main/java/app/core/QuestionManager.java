package app.core;

import java.util.ArrayList;
import java.util.List;

/** Keeps the survey questions handed to it, in order. */
public final class QuestionManager {
    public final List<Question> questions = new ArrayList<>();

    /**
     * Synchronized, so concurrent callers add one at a time.
     */
    public synchronized void handle(Question question) {
        questions.add(question);
    }
}
