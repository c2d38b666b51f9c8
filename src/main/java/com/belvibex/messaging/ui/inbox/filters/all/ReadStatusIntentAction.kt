/*
 * Adapts the intent handler into a callback that takes a read status and forwards it as
 * ReadStatusClick.
 */
package com.belvibex.messaging.ui.inbox.filters.all

import com.belvibex.messaging.ui.inbox.filters.InboxFiltersReadStatus

internal class ReadStatusIntentAction(
  private val onUserIntent: (InboxAllFiltersIntent) -> Unit
) : (InboxFiltersReadStatus) -> Unit {
  override fun invoke(it: InboxFiltersReadStatus) {
    onUserIntent(InboxAllFiltersIntent.ReadStatusClick(it))
  }
}
