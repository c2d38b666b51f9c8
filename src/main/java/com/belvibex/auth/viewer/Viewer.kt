package com.belvibex.auth.viewer

/**
 * The signed-in user: numericId is the site's user id, id the account's uuid (the id token's subject).
 */
data class Viewer(
    val numericId: String,
    val id: String,
    val email: String,
    val displayName: String,
    val businessStatus: BusinessStatus,
    val unreadMessages: Int
) {
    enum class BusinessStatus {
        PRIVATE, PROFESSIONAL, UNKNOWN
    }
}
