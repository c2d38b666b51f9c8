/*
 * Describes an account user, whose private type makes isDealer true only for PROFESSIONAL users.
 */
package com.belvibex.domain.account

import com.belvibex.domain.auth.Email

data class User(val id: String,
                val uuid: String,
                val email: Email,
                val name: String,
                private val type: UserType) {

    enum class UserType {
        PRIVATE, PROFESSIONAL
    }

    fun isDealer(): Boolean {
        return type == UserType.PROFESSIONAL
    }
}
