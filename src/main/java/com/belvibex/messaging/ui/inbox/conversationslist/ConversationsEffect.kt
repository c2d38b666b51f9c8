package com.belvibex.messaging.ui.inbox.conversationslist

import androidx.annotation.StringRes
import com.belvibex.messaging.participant.Role
import com.belvibex.messaging.ui.inbox.filters.legacy.FiltersState
import com.belvibex.messaging.utils.udf.BaseEffect

internal sealed class ConversationsEffect : BaseEffect.Effect() {
    data class ShowSuccessSnackbar(@StringRes val id: Int) : ConversationsEffect()

    data class ShowErrorSnackbar(@StringRes val id: Int) : ConversationsEffect()

    object ScrollToTop : ConversationsEffect()

    data class OpenConversation(val id: String) : ConversationsEffect()

    data class OpenFilters(val state: FiltersState) : ConversationsEffect()

    /**
     * resultCount is the number of conversations listed now.
     */
    data class OpenContactReasonFilters(
        val state: FiltersState,
        val resultCount: Int,
        val role: Role,
    ) : ConversationsEffect()

    /**
     * The account is suspended: the user is sent to the invoices to settle it.
     */
    object OpenInvoices : ConversationsEffect()

    object OpenContactReasonsFilterPopover : ConversationsEffect()

    object CloseContactReasonsFilterPopover : ConversationsEffect()
}
