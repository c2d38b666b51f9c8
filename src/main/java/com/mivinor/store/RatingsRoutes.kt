/*
 * Navigation route names; the feedback route holds a rating placeholder.
 */
package com.mivinor.store

sealed class RatingsRoutes(val name: String) {
    object RatingScreen : RatingsRoutes("ratings")
    object FeedbackScreen : RatingsRoutes("feedback/{rating}") {
        /**
         * Fills the placeholder, so 4 gives "feedback/4".
         */
        fun setRating(rating: Int) = "feedback/$rating"
    }
}
