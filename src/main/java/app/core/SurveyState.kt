package app.core

/** Where the usage survey stands. */
abstract class SurveyState

/** The survey is ready to be shown. */
open class ShowingSurvey : SurveyState()
