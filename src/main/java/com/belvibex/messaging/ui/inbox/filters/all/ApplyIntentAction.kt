/*
 * Adapts the intent handler into a no-argument callback that sends Apply.
 */
package com.belvibex.messaging.ui.inbox.filters.all

internal class ApplyIntentAction(private val onUserIntent: (InboxAllFiltersIntent) -> Unit) : () -> Unit {
  override fun invoke() {
    onUserIntent(InboxAllFiltersIntent.Apply)
  }
}
