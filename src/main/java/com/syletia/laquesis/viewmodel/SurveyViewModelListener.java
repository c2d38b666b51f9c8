package com.syletia.laquesis.viewmodel;

/** The survey screen follows the view model's navigation. */
public interface SurveyViewModelListener {
    void onNextPressed();

    void onBackPressed();

    void onDonePressed();

    void finishActivity();
}
