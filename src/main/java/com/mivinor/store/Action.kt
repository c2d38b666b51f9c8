/*
 * Defines the closed set of user actions a rating screen can send, each carrying only the data
 * that action needs.
 */
package com.mivinor.store

sealed interface Action {

    data object OpenGDPR : Action

    data class TrackEvent(
        val screen: String,
        val event: RatingTrackingEvents
    ) : Action

    /**
     * Sends the chosen rating together with app and device text.
     */
    data class SubmitInternalRating(
        val appInfo: String,
        val deviceInfo: String,
        val rating: Int,
    ) : Action

    data class UserEmail(
        val email: String
    ) : Action

    data class UserFeedback(
        val feedback: String
    ) : Action
}
