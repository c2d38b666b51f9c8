/*
 * Authentication failure carrying its ErrorCode, e.g. the message "USER_CANCELLED".
 */
package com.belvibex.domain.auth

class AuthenticationException(val code: ErrorCode) : Exception(code.name)
