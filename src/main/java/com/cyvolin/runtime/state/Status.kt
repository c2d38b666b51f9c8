package com.cyvolin.runtime.state

/**
 * The stage of a [State]: waiting for a result, holding data, or holding an error.
 */
sealed class Status {
    object Loading : Status()
    object Success : Status()
    object Error : Status()
}
