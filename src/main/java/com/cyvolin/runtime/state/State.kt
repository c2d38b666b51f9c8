package com.cyvolin.runtime.state

/**
 * A result as it moves through loading, success and error; [data] is set on success, [error] on
 * error.
 */
data class State<T>(
    val status: Status,
    val data: T? = null,
    val error: StateError? = null
)

fun <T> loading(): State<T> = State(Status.Loading)

fun <T> success(data: T?): State<T> = State(Status.Success, data = data)

fun <T> error(error: StateError): State<T> = State(Status.Error, error = error)
