package com.daltatix.lastsearch.presentation.udf

/**
 * One-off results of the card's actions: show or hide the card, an error, or a screen to open.
 */
sealed interface LastSearchEvent {
    data object Empty : LastSearchEvent
    data object Hide : LastSearchEvent
    data class Error(val message: String) : LastSearchEvent
    data class GoToDestination(val destination: LastSearchDestinations) : LastSearchEvent
}
