/*
 * Converts a session Viewer into a domain User, or null when there is no viewer, carrying over
 * both ids, the email wrapped by Email.create, and the display name.
 */
package com.belvibex.auth.legacy

import com.belvibex.auth.viewer.Viewer
import com.belvibex.domain.account.User
import com.belvibex.domain.auth.Email

import javax.inject.Inject

class SessionUserMapper @Inject constructor() {
    fun map(viewer: Viewer?): User? {
        return if (viewer == null) {
            null
        } else User(
            viewer.numericId,
            viewer.id,
            Email.create(viewer.email),
            viewer.displayName,
            when (viewer.businessStatus) {
                Viewer.BusinessStatus.PRIVATE -> User.UserType.PRIVATE
                Viewer.BusinessStatus.PROFESSIONAL -> User.UserType.PROFESSIONAL
                // UNKNOWN is treated as a private user, so every viewer gets a user type.
                Viewer.BusinessStatus.UNKNOWN -> User.UserType.PRIVATE
            }
        )
    }
}
