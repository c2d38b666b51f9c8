/*
 * Pairs a contact reason with whether it is currently selected as a filter.
 */
package com.belvibex.messaging.ui.inbox.filters

import com.belvibex.messaging.contactreason.ContactReasonUIData

data class InboxContactReasonFilterItem(val contactReason: ContactReasonUIData, val isSelected: Boolean)
