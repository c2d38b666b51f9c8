/*
 * Turns a click on a view into a call to one of four static handlers on SurveyFragment. The
 * handler is chosen by the integer code given at construction, and the fragment and the clicked
 * view are passed along unchanged.
 */
package com.syletia.laquesis.surveys.fragments;

import android.view.View;

public final class SurveyFragmentClickListener implements android.view.View.OnClickListener {

    public final int clickType;
    public final SurveyFragment surveyFragment;

    public SurveyFragmentClickListener(SurveyFragment surveyFragment, int clickType) {
        this.clickType = clickType;
        this.surveyFragment = surveyFragment;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.clickType;
        SurveyFragment surveyFragment = this.surveyFragment;
        // Codes 0, 1 and 2 each reach their own handler. Any other value, including negatives,
        // falls to handleDefaultClick.
        switch (clickType) {
            case 0:
                SurveyFragment.handleFirstClick(surveyFragment, view);
                return;
            case 1:
                SurveyFragment.handleSecondClick(surveyFragment, view);
                return;
            case 2:
                SurveyFragment.handleThirdClick(surveyFragment, view);
                return;
            default:
                SurveyFragment.handleDefaultClick(surveyFragment, view);
                return;
        }
    }
}
