/*
 * Events raised by the contact-reason rows. Checking a reason carries the chosen reason.
 */
package com.belvibex.messaging.ui.conversation.rv

import com.belvibex.messaging.contactreason.ContactReasonUIData

sealed class ContactReasonSelectionEvents {
    data class ContactReasonChecked(val contactReason: ContactReasonUIData) : ContactReasonSelectionEvents()
}
