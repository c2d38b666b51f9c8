/*
 * Reads a spellcheck response from JSON and compares the result counts of the original and
 * suggested queries. Unknown fields are ignored, and a missing suggestion becomes an empty one, so
 * the count checks never see null.
 */
package com.belvibex.domain.model.carparts.spellcheck

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Spellcheck(
    @JsonProperty("correctlySpelled") val correctlySpelled: Boolean,
    @JsonProperty("autoCorrected") val autoCorrected: Boolean,
    @JsonProperty("original") val original: Original,
    @JsonProperty("suggested") private val safeSuggested: Suggested? = null
) {

    /**
     * A fresh empty Suggested is built on each read when the field is absent, so its total is 0
     * and every suggestion check returns false.
     */
    val suggested: Suggested get() = safeSuggested ?: Suggested()

    // With no original results, any suggested result counts as more.
    private fun hasAtLeast10PercentMore(): Boolean {
        if (original.total == 0) return suggested.total > 0
        // Integer division truncates. With original 100, suggested 110 gives 10 and passes, while
        // 109 gives 9 and fails.
        return ((suggested.total - original.total) * 100) / original.total >= 10
    }

    /**
     * Needs a strictly larger count and a gain of at least 10 percent; with original 0 and
     * suggested 1, both hold.
     */
    fun hasMoreSuggestedThanOriginalQueryResults(): Boolean = suggested.total > original.total && hasAtLeast10PercentMore()
    fun hasOriginalQueryResults(): Boolean = original.total > 0
    fun hasSuggestedQueryResults(): Boolean = suggested.total > 0
    fun isCorrectlySpelled(): Boolean = correctlySpelled
}
