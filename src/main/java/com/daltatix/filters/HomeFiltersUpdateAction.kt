/*
 * Wraps a UI callback so each suspending call runs it once, directly.
 */
package com.daltatix.filters

import kotlinx.coroutines.CoroutineScope

internal class HomeFiltersUpdateAction(
        private val onUiCall: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        onUiCall()
    }
}
