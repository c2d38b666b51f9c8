/*
 * Adapts a plain UI callback to a suspend block on a CoroutineScope, ignoring the scope.
 */
package com.prinevan.groupedfilters

import kotlinx.coroutines.CoroutineScope

internal class OnUiCallRunner(private val onUiCall: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onUiCall()
    }
}
