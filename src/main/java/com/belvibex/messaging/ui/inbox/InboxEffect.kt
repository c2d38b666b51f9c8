package com.belvibex.messaging.ui.inbox

import androidx.annotation.StringRes

/**
 * One-off events of the inbox, handled by the screen (see handleInboxEffectWork).
 */
internal sealed interface InboxEffect {
    /** The user is suspended: the host shows the invoices to pay. */
    object OpenInvoices : InboxEffect

    data class OpenConversation(val conversationId: String) : InboxEffect

    data class OpenAd(val adId: String) : InboxEffect

    data class Navigate(val destination: InboxState.Destination) : InboxEffect

    /** Reloads the paged list from its first page. */
    object RefreshList : InboxEffect

    object NextOnboardingTooltip : InboxEffect

    data class ShowSnackbar(@StringRes val messageId: Int) : InboxEffect
}
