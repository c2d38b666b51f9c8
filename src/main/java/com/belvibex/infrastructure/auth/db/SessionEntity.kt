/*
 * Immutable value holding a user's id, uuid, display name, email and account type.
 */
package com.belvibex.infrastructure.auth.db

import com.belvibex.domain.account.User

data class SessionEntity(
    val userId: String,
    val uuid: String,
    val displayName: String,
    val email: String,
    val type: User.UserType
)
