/*
 * Four offer ratings, declared from very good down to below minimum.
 */
package com.belvibex.messaging.offerfeedback

enum class OfferFeedback {
    VERY_GOOD, GOOD, LOW, BELOW_MINIMUM
}
