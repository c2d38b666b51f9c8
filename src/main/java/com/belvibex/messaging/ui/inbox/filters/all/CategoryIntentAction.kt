/*
 * Adapts the intent handler into a one-argument callback that wraps each clicked category in a
 * CategoryClick intent.
 */
package com.belvibex.messaging.ui.inbox.filters.all

import com.belvibex.messaging.ui.inbox.filters.InboxFiltersCategory

internal class CategoryIntentAction(
  private val onUserIntent: (InboxAllFiltersIntent) -> Unit
) : (InboxFiltersCategory) -> Unit {
  override fun invoke(it: InboxFiltersCategory) {
    onUserIntent(InboxAllFiltersIntent.CategoryClick(it))
  }
}
