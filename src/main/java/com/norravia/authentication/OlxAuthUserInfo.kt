/*
 * Holds a user's identifier and email; either field may be null.
 */
package com.norravia.authentication

data class OlxAuthUserInfo(
    val userId: String?,
    val userEmail: String?
)
