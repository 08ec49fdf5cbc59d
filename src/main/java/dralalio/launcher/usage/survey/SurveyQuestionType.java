/*
 * The survey's question types, where USAGE_BREAKER_OTHER_FEEDBACK is the only constant.
 */
package dralalio.launcher.usage.survey;

public enum SurveyQuestionType {
    USAGE_BREAKER_OTHER_FEEDBACK
}
