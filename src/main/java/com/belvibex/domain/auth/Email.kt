package com.belvibex.domain.auth

/**
 * An e-mail address as the account holds it.
 */
data class Email private constructor(val value: String) {
    override fun toString(): String = value

    companion object {
        @JvmStatic
        fun create(value: String): Email = Email(value)
    }
}
