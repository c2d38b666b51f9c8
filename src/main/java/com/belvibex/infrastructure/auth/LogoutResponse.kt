/*
 * Holds the logout reply; status is nullable and defaults to null.
 */
package com.belvibex.infrastructure.auth

data class LogoutResponse(val status: String? = null)
