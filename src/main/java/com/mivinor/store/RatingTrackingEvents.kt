/*
 * Lists the analytics events the rating flow can report; Action.TrackEvent pairs one of them with
 * a screen name.
 */
package com.mivinor.store

sealed interface RatingTrackingEvents {
    data object RatingTextStart: RatingTrackingEvents
    data object Cancel: RatingTrackingEvents
    data object RemindLater: RatingTrackingEvents
    data object RateSent: RatingTrackingEvents
    data object PlayStoreCancel: RatingTrackingEvents
    data object PlayStoreClick: RatingTrackingEvents
}
