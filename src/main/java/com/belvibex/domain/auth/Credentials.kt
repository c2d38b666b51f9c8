/*
 * The e-mail and password pair used to sign in and sign up.
 */
package com.belvibex.domain.auth

data class Credentials(val email: Email, val password: Password)
