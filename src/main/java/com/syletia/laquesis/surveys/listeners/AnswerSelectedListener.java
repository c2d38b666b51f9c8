package com.syletia.laquesis.surveys.listeners;

/** The survey page hears whether the current answers let the user go on. */
public interface AnswerSelectedListener {
    void onViewsEnabled(boolean isEnabled);
}
