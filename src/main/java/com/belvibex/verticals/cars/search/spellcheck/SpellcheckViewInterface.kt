package com.belvibex.verticals.cars.search.spellcheck

/**
 * What the spell-check behaviour drives: the suggestion banner ("did you mean") and the results
 * banner (results shown for a corrected query).
 */
interface SpellcheckViewInterface {
    fun hide()

    fun showSuggestionBanner()

    fun hideResultBanner()

    fun hideSuggestionBanner()

    fun setSuggestedTitle(title: String)

    fun setSuggestedTitleCount(count: Int)

    fun showResultBanner(query: String)
}
