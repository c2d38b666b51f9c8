/*
 * Defines the closed set of actions the legacy filters screen can emit: three argument-free
 * commands, plus selections carrying a position or a contact reason.
 */
package com.belvibex.messaging.ui.inbox.filters.legacy

import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.utils.udf.BaseIntent

/**
 * Being sealed, a when over these intents can cover every case without an else branch.
 */
sealed class FiltersIntent : BaseIntent.Intent() {
    internal object Close : FiltersIntent()
    internal object Clear : FiltersIntent()
    internal object Filter : FiltersIntent()
    internal data class SelectFilter(val pos: Int) : FiltersIntent()
    internal data class SelectContactReason(val contactReason: ContactReasonUIData) : FiltersIntent()
}
