/*
 * The two read-status choices of the inbox filters, as serializable singletons.
 */
package com.belvibex.messaging.ui.inbox.filters

import java.io.Serializable

sealed class InboxFiltersReadStatus : Serializable {
    object Read : InboxFiltersReadStatus()
    object Unread : InboxFiltersReadStatus()
}
