/*
 * Turns a click in BuyerProfileSurveyView into a survey answer. The action code chosen when the
 * listener is built picks YES or NO, and that answer is passed to the callback the view exposes
 * through getOnSurveyClick().
 */
package com.belvibex.messaging.ui.profile.buyer.view;

import com.belvibex.messaging.profile.buyer.BuyersProfile;

public final class BuyerProfileSurveyClickListener implements android.view.View.OnClickListener {

    // Selects which survey answer a click sends
    public final int action;
    public final BuyerProfileSurveyView surveyView;

    public BuyerProfileSurveyClickListener(
            final BuyerProfileSurveyView surveyView, final int action) {
        this.action = action;
        this.surveyView = surveyView;
    }


    @Override
    public final void onClick(final android.view.View view) {
        // Only 0 answers yes; every other value, negatives included, answers no.
        switch (action) {
            case 0:
                // The callback is looked up on each click rather than stored here, so this
                // listener holds only the view.
                surveyView.getOnSurveyClick().invoke(BuyersProfile.SurveyButton.YES);
                break;

            default:
                surveyView.getOnSurveyClick().invoke(BuyersProfile.SurveyButton.NO);
                break;
        }
    }
}
