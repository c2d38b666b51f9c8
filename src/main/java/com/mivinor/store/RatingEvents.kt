/*
 * Outcomes sent back to the screen: a default, or a URL to open.
 */
package com.mivinor.store

sealed interface RatingEvents {
    data object Default : RatingEvents
    data class OpenGDPR(val url: String) : RatingEvents
}
