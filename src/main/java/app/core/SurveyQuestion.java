package app.core;

import dralalio.launcher.usage.survey.SurveyQuestionType;

/** One survey question: its type, id, title, the question asked, and its choices and answer if any. */
public final class SurveyQuestion {
    public final SurveyQuestionType type;
    public final String id;
    public final CharSequence title;
    public final CharSequence question;
    public final Object choices;
    public final Object answer;

    public SurveyQuestion(SurveyQuestionType type, String id, CharSequence title, CharSequence question, Object choices, Object answer) {
        this.type = type;
        this.id = id;
        this.title = title;
        this.question = question;
        // Set once; choices and answer are held as given and untyped.
        this.choices = choices;
        this.answer = answer;
    }
}
