package com.cyvolin.runtime.state

/**
 * A result as it moves through loading, success and error; [data] is set on success, [error] on
 * error.
 */
data class State<T>(
    val status: Status,
    val data: T? = null,
    val error: StateError? = null
) {
    companion object {
        /** A successful state holding [value]; Java callers use it as a method reference. */
        @JvmStatic
        fun <T> fromSuccessfulValue(value: T): State<T> = success(value)
    }
}

fun <T> loading(): State<T> = State(Status.Loading)

fun <T> success(data: T?): State<T> = State(Status.Success, data = data)

fun <T> error(error: StateError): State<T> = State(Status.Error, error = error)
