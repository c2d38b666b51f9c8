package com.belviria.domain.utils

/**
 * Tells whether the signed-in user posts as a dealer.
 */
fun interface IsDealer {
    fun run(): Boolean
}
