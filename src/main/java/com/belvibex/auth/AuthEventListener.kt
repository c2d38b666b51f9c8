/*
 * Single-method listener receiving AuthEvent values, so a Kotlin lambda can implement it.
 */
package com.belvibex.auth

fun interface AuthEventListener {
    fun onEvent(event: AuthEvent)
}
