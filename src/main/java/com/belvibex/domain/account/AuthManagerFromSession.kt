package com.belvibex.domain.account

/** The signed-in user as the session knows it. */
interface AuthManagerFromSession {
    fun clearSession()

    fun getUser(): User?

    fun isLoggedIn(): Boolean
}
