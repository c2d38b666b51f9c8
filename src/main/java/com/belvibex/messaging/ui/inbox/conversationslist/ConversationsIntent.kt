/*
 * Lists the actions the tabbed conversations list sends, each one a BaseIntent.Intent. Row actions
 * carry only the conversation id, and InboxTracker looks that id up in the loaded feed.
 */
package com.belvibex.messaging.ui.inbox.conversationslist

import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.participant.Role
import com.belvibex.messaging.ui.inbox.filters.legacy.FiltersState
import com.belvibex.messaging.utils.udf.BaseIntent

sealed class ConversationsIntent : BaseIntent.Intent() {
    /**
     * Loads the list for one role, the value InboxTracker maps to the inbox category.
     */
    data class LoadConversations(val role: Role) : ConversationsIntent()

    object RefreshConversations : ConversationsIntent()

    data class FilterConversations(val role: Role, val filters: FiltersState) : ConversationsIntent()

    data class SelectContactReason(val contactReason: ContactReasonUIData) : ConversationsIntent()

    data class ApplyContactReasonsSelection(val contactReasons: List<ContactReasonUIData>) : ConversationsIntent()

    object RemoveAllFilters : ConversationsIntent()

    /**
     * Selects which filters screen opens: all filters, or only the contact reasons.
     */
    data class NavigateToFilters(val destination: Destination) : ConversationsIntent() {
        enum class Destination { ALL, CONTACT_REASONS }
    }

    data class FiltersDismissed(val destination: NavigateToFilters.Destination) : ConversationsIntent()

    object ContactReasonsFilterTooltipActionClicked : ConversationsIntent()

    data class FavoriteConversation(val id: String) : ConversationsIntent()

    data class ArchiveConversation(val id: String) : ConversationsIntent()

    data class UnArchiveConversation(val id: String) : ConversationsIntent()

    data class OnDeleteConversationClick(val id: String) : ConversationsIntent()

    data class OnDeleteConversationDismiss(val id: String) : ConversationsIntent()

    data class DeleteConversation(val id: String) : ConversationsIntent()
}
