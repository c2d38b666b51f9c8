/*
 * Pairs a user with that user's counters in one value.
 */
package com.belvibex.domain.account

data class UserAndCounters(val user: User, val counters: Counters)
