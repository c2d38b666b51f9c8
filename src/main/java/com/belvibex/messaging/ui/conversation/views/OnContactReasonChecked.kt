package com.belvibex.messaging.ui.conversation.views

import com.belvibex.messaging.contactreason.ContactReasonUIData

/**
 * Told which contact reason the user checked in the reason picker bubble.
 */
interface OnContactReasonChecked {
    fun onChecked(contactReasonUIData: ContactReasonUIData)
}
