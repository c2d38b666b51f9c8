/*
 * Holds the number of messages counted for an account.
 */
package com.belvibex.domain.account

data class Counters(
        val messages: Int
)
