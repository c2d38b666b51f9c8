package com.belvibex.messaging.ui.conversation.views;

import com.belvibex.messaging.leadqualification.LeadQualification;

/**
 * Routes clicks from the survey's answer and close views to the survey's onButtonClicked with the
 * matching answer, chosen once by the action code.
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
                answer(LeadQualification.USEFUL);
                return;
            case 1:
                answer(LeadQualification.MAYBE_USEFUL);
                return;
            case 2:
                answer(LeadQualification.NOT_USEFUL);
                return;
            // Every code other than 0, 1 and 2 closes the survey.
            default:
                answer(LeadQualification.SURVEY_CLOSE_BUTTON);
                return;
        }
    }

    // What the survey's own button handlers do: pass the answer to onButtonClicked, if set.
    private void answer(LeadQualification qualification) {
        kotlin.jvm.functions.Function1<? super LeadQualification, kotlin.Unit> onButtonClicked = this.survey.getOnButtonClicked();
        if (onButtonClicked != null) onButtonClicked.invoke(qualification);
    }
}
