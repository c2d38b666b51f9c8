package com.belvibex.messaging.ui.conversation.views;

/**
 * Routes clicks from the survey's answer and close views to the matching handler, chosen once by
 * the action code.
 */
public final class MessageLeadQualificationSurveyClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final MessageLeadQualificationSurveyView survey;

    public MessageLeadQualificationSurveyClickListener(MessageLeadQualificationSurveyView messageLeadQualificationSurveyView, int i) {
        this.action = i;
        this.survey = messageLeadQualificationSurveyView;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (this.action) {
            case 0:
                MessageLeadQualificationSurveyView.onUsefulClicked(this.survey, v);
                return;
            case 1:
                MessageLeadQualificationSurveyView.onMaybeUsefulClicked(this.survey, v);
                return;
            case 2:
                MessageLeadQualificationSurveyView.onNotUsefulClicked(this.survey, v);
                return;
            // Every code other than 0, 1 and 2 closes the survey.
            default:
                MessageLeadQualificationSurveyView.onCloseClicked(this.survey, v);
                return;
        }
    }
}
