package com.belvibex.verticals.base.adapters.suggestions

/**
 * Fills one suggestion row with an item.
 */
interface HandleSuggestionsLayout<T> {
    fun handleSuggestView(holder: SuggestionsViewHolder, param: T)
}
