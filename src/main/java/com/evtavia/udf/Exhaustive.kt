package com.evtavia.udf

/**
 * Turns a `when` statement into an expression, so the compiler demands every branch.
 */
val <T> T.exhaustive: T
    get() = this
