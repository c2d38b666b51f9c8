/*
 * Wraps a plain exception callback as a suspend block on a CoroutineScope and ignores the scope
 * argument.
 */
package com.prinevan.groupedfilters

import kotlinx.coroutines.CoroutineScope

internal class HandleExceptionOnMainScope(private val handleException: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handleException()
    }
}
