package com.belvibex.domain.auth

/** The marketing consents a user gives when creating an account; key names the consent for the account. */
enum class MarketingConsents(val key: String) {
    GDPR_ACCEPTED("gdpr_accepted"),
    PHONE_CHANNEL_ACCEPTED("phone_channel_accepted"),
    MESSAGE_CHANNEL_ACCEPTED("message_channel_accepted"),
    PHONE_CHANNEL321_ACCEPTED("phone_channel321_accepted"),
    MESSAGE_CHANNEL321_ACCEPTED("message_channel321_accepted")
}
