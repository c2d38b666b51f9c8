/*
 * Adapts the intent handler into a no-argument callback that sends ClearFiltersClick on each call.
 */
package com.belvibex.messaging.ui.inbox.filters.all

internal class ClearFiltersIntentAction(
  private val onUserIntent: (InboxAllFiltersIntent) -> Unit
) : () -> Unit {
  override fun invoke() {
    onUserIntent(InboxAllFiltersIntent.ClearFiltersClick)
  }
}
