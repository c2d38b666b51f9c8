/*
 * An account password; toString returns the plain value, as Email's does.
 */
package com.belvibex.domain.auth

data class Password(val value: String) {
    override fun toString(): String = value
}
