/*
 * Holds a chat message offering a list of contact reasons, the optional selected reason, and
 * whether it is enabled.
 */
package com.belvibex.messaging.message

import android.view.Gravity
import com.belvibex.messaging.contactreason.ContactReasonUIData
import java.util.Date

data class ContactReasonMessageUiData(
    override val date: Date,
    override val displayDate: String,
    override val gravity: Int = Gravity.START,
    val contactReasons: List<ContactReasonUIData>,
    val selectedContactReason: ContactReasonUIData? = null,
    val isEnabled: Boolean
) : MessageUiData("", date, displayDate, gravity)
