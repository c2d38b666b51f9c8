package com.belvibex.domain

/**
 * The outcome of an operation: either the resulting data or the exception that occurred.
 */
sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    /**
     * Typed as Nothing so an Error fits any Result type.
     */
    data class Error(val exception: Exception) : Result<Nothing>()

    val isSuccess get() = this is Success<*>
    val isError get() = this is Error
}
