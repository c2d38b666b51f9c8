package com.cyvolin.runtime.state

/**
 * The error a failed [State] carries: the throwable, or a message when there is none.
 */
class StateError(val throwable: Throwable?, val message: String?) {

    constructor(throwable: Throwable) : this(throwable, throwable.message)

    constructor(message: String) : this(null, message)
}
