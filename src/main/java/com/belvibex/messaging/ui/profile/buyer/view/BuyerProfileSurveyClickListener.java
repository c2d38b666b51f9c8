package com.belvibex.messaging.ui.profile.buyer.view;

public final class BuyerProfileSurveyClickListener implements android.view.View.OnClickListener {

    // Selects which survey view click handler is invoked
    public final int action;
    public final BuyerProfileSurveyView surveyView;

    /**
     * The action code is fixed here and never changes.
     */
    public BuyerProfileSurveyClickListener(
            final BuyerProfileSurveyView surveyView, final int action) {
        this.action = action;
        this.surveyView = surveyView;
    }


    @Override
    public final void onClick(final android.view.View view) {
        // Only 0 selects the first handler; every other value, negatives included, runs the second
        // one.
        switch (action) {
            case 0:
                BuyerProfileSurveyView.onFirstActionClick(surveyView, view);
                break;

            default:
                BuyerProfileSurveyView.onSecondActionClick(surveyView, view);
                break;
        }
    }
}
