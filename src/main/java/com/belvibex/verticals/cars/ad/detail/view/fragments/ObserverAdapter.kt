package com.belvibex.verticals.cars.ad.detail.view.fragments

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.Unit
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as an [Observer]; two adapters are equal when they wrap equal functions.
 */
internal class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equality follows the wrapped function, so a new adapter around the same function equals one
     * already registered.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false

    /**
     * Hashes the same delegate as equals, keeping both consistent.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
