package com.belvibex.infrastructure.notifications

/**
 * The kinds of notification the app posts itself; type is the notification channel id.
 */
enum class NotificationType(val type: String) {
    REENGAGE_INACTIVE_USERS("reengage_inactive_users")
}
