package com.syletia.laquesis.surveys.listeners;

/** A question holder tells whether its answer lets the user go on. */
public interface SurveyAdapterListener {
    void onViewsEnabled(boolean isEnabled);
}
