/*
 * Wraps a one-argument function as a lifecycle Observer that passes each changed value to it, with
 * equality and hash taken from the wrapped function.
 */
package com.belvibex.savedsearch.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

private class ObserverAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter around an equal function counts as equal, so
        // separate wrappers of one function match.
        if (!(other is Observer<*>) || !(other is FunctionAdapter)) {
            return false
        }
        return function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override val functionDelegate = function
}
