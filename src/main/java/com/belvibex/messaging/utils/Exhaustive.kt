package com.belvibex.messaging.utils

/**
 * Turns a `when` statement into an expression, so the compiler requires every branch.
 */
val <T> T.exhaustive: T
    get() = this
