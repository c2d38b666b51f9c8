package com.belvibex.verticals.base.interfaces

/**
 * Turns a picked suggestion into the text the search field shows.
 */
fun interface OnSearchSuggestionListener<T> {
    fun onSuggestItemClickListener(item: T): String?
}
