/*
 * Adapts the intent handler into a no-argument callback that sends BackClick.
 */
package com.belvibex.messaging.ui.inbox.filters.all

internal class BackIntentAction(private val onUserIntent: (InboxAllFiltersIntent) -> Unit) : () -> Unit {
  override fun invoke() {
    onUserIntent(InboxAllFiltersIntent.BackClick)
  }
}
