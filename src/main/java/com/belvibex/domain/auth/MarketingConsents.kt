package com.belvibex.domain.auth

/** The marketing consents a user gives when creating an account. */
enum class MarketingConsents {
    GDPR_ACCEPTED,
    PHONE_CHANNEL_ACCEPTED,
    MESSAGE_CHANNEL_ACCEPTED,
    PHONE_CHANNEL321_ACCEPTED,
    MESSAGE_CHANNEL321_ACCEPTED
}
