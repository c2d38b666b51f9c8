/*
 * A suspending wrapper that runs the given UI callback once on each call.
 */
package com.prinevan

internal class UpdateAdvancedFiltersViewAction(private val onUiCall: () -> Unit) {
    suspend operator fun invoke() {
        onUiCall()
    }
}
