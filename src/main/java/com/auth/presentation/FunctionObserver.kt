/*
 * Wraps a (T) -> Unit function as a LiveData Observer that forwards each value.
 */
package com.auth.presentation

import androidx.lifecycle.Observer

/**
 * Converts a [Function1] to an [Observer].
 */
private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = function(value)

    /**
     * Equality follows the wrapped function, so two wrappers of one function match.
     */
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
