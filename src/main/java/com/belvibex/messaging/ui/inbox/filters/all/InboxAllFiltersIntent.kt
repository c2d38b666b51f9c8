/*
 * Defines the closed set of intents that the all-filters screen reports, and each action class
 * here builds one of them.
 */
package com.belvibex.messaging.ui.inbox.filters.all

import com.belvibex.messaging.ui.inbox.filters.InboxContactReasonFilterItem
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersCategory
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersReadStatus

public sealed interface InboxAllFiltersIntent {
  /**
   * These objects carry no data, so one shared instance stands for every click of that kind.
   */
  public object BackClick : InboxAllFiltersIntent

  public object Apply : InboxAllFiltersIntent

  public object ClearFiltersClick : InboxAllFiltersIntent

  /**
   * Two clicks on the same category compare equal.
   */
  public data class CategoryClick(val category: InboxFiltersCategory) : InboxAllFiltersIntent

  public data class ReadStatusClick(val readStatus: InboxFiltersReadStatus) : InboxAllFiltersIntent

  public data class ContactReasonClick(val contactReason: InboxContactReasonFilterItem) : InboxAllFiltersIntent
}
