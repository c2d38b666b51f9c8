/*
 * Maps each survey event constant to the lower-case event name sent to tracking, which differs
 * from the constant's name(); for example, SHOW_SURVEY sends show_survey.
 */
package com.syletia.laquesis.domain.entities;

/** The survey events sent to tracking; getSurveyEvent gives the event name. */
public enum SurveyEvent {
    SHOW_SURVEY("show_survey"),
    ANSWER_SURVEY("answer_survey"),
    ANSWER_SURVEY_OTHER("answer_survey_other"),
    FINISH_SURVEY("finish_survey"),
    DISMISS_SURVEY("dismiss_survey"),
    PUSH_SHOW_SURVEY("push_show_survey"),
    PUSH_DIMISS_SURVEY("push_dismiss_survey");

    private final String surveyEvent;

    SurveyEvent(String surveyEvent) {
        this.surveyEvent = surveyEvent;
    }

    public String getSurveyEvent() {
        return surveyEvent;
    }
}
