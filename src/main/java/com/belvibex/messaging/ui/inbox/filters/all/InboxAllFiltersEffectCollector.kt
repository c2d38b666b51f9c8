/*
 * Routes effects from the filter screen to the close and apply callbacks.
 */
package com.belvibex.messaging.ui.inbox.filters.all

import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class InboxAllFiltersEffectCollector(
  private val scope: CoroutineScope,
  private val onClose: () -> Unit,
  private val onApply: (InboxFiltersUiModel) -> Unit,
) : FlowCollector<InboxAllFiltersEffect> {
  /**
   * Each effect runs in a new coroutine on scope, so emit returns without waiting for the
   * callback; effects other than Close and Apply are ignored.
   */
  override suspend fun emit(effect: InboxAllFiltersEffect) {
    scope.launch {
      when (effect) {
        is InboxAllFiltersEffect.Close -> onClose()
        is InboxAllFiltersEffect.Apply -> onApply(effect.newFilters)
        else -> Unit
      }
    }
  }
}
