/*
 * Ties one spellcheck result and a category to a SpellcheckViewInterface. Creating the object
 * applies the category's strategy, which calls one of the show or hide methods below. After that,
 * suggestedQuery supplies the suggested query to click handlers.
 */
package com.belvibex.verticals.cars.search.spellcheck

import com.belvibex.domain.model.carparts.spellcheck.Spellcheck

class SpellCheckViewBehaviour(val viewInterface: SpellcheckViewInterface, val spellcheck: Spellcheck, val currentCategoryId: Int) {

    init {
        // This runs inside the constructor. The strategy can read spellcheck because constructor
        // vals are assigned before the init block runs.
        SpellcheckStrategy().applyStrategyOverThisCategory(currentCategoryId, this)
    }

    fun hideBanner() {
        viewInterface.hide()
    }

    fun hideSuggestedBanner() {
        viewInterface.hideResultBanner()
    }

    fun showResultsBanner() {
        viewInterface.showResultBanner(spellcheck.suggested.query)
    }

    fun showSuggestedBanner() {
        viewInterface.setSuggestedTitle(spellcheck.suggested.query)
        viewInterface.setSuggestedTitleCount(spellcheck.suggested.total)
        viewInterface.showSuggestionBanner()
    }

    fun suggestedQuery(): String {
        return spellcheck.suggested.query
    }
}
