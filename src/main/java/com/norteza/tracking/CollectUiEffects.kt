/*
 * Passes each view model UI effect, in arrival order, to handleEffect.
 */
package com.norteza.tracking

internal suspend fun TrackingCollectorActivity.collectUiEffects() {
    viewModel.uiEffect.collect { effect ->
        handleEffect(effect)
    }
}
