/*
 * Adapts the intent handler into a callback that takes a contact reason item and forwards it as
 * ContactReasonClick.
 */
package com.belvibex.messaging.ui.inbox.filters.all

import com.belvibex.messaging.ui.inbox.filters.InboxContactReasonFilterItem

internal class ContactReasonIntentAction(
  private val onUserIntent: (InboxAllFiltersIntent) -> Unit
) : (InboxContactReasonFilterItem) -> Unit {
  override fun invoke(it: InboxContactReasonFilterItem) {
    onUserIntent(InboxAllFiltersIntent.ContactReasonClick(it))
  }
}
