/*
 * Routes a view click to one of five static handlers on SurveyActivity. The handler is picked by
 * the integer fixed at construction, so one listener class can serve several buttons.
 */
package com.syletia.laquesis.surveys;

import android.view.View;

public final class SurveyClickListener implements View.OnClickListener {
    // Selects which activity handler this listener dispatches to.
    public final int clickType;
    public final SurveyActivity activity;

    public SurveyClickListener(SurveyActivity surveyActivity, int i) {
        this.clickType = i;
        this.activity = surveyActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.clickType;
        SurveyActivity surveyActivity = this.activity;
        // Values 0 to 3 map to the first through fourth handlers in order; any other value,
        // negatives included, falls through to onOtherViewClick.
        switch (i) {
            case 0:
                SurveyActivity.onFirstViewClick(surveyActivity, view);
                return;
            case 1:
                SurveyActivity.onSecondViewClick(surveyActivity, view);
                return;
            case 2:
                SurveyActivity.onThirdViewClick(surveyActivity, view);
                return;
            case 3:
                SurveyActivity.onFourthViewClick(surveyActivity, view);
                return;
            default:
                SurveyActivity.onOtherViewClick(surveyActivity, view);
                return;
        }
    }
}
