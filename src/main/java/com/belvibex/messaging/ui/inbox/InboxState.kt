/*
 * Holds the compose inbox's screen state, which InboxViewModel changes through setState and which
 * the screen and the paged list read. The selection is kept twice: the row models serve bulk
 * actions and their ids mark rows in the list. toggleSelection updates both from the same list.
 */
package com.belvibex.messaging.ui.inbox

import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.conversation.actions.ConversationAction
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel
import com.belvibex.messaging.ui.inbox.onboarding.InboxOnboardingTooltip
import com.belvibex.messaging.ui.utils.StringOrPlural
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Starts with no selection and no dialog. InboxViewModel.initialState replaces filtersState and
 * sets isLoading.
 */
internal data class InboxState(
    val filtersState: InboxFiltersUiModel = InboxFiltersUiModel(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isMultiSelectEnabled: Boolean = false,
    val hasSelectedConversations: Boolean = false,
    val selectedConversations: PersistentList<InboxConversationUiModel> = persistentListOf(),
    val selectedItemIds: List<String> = emptyList(),
    val bulkActions: List<ConversationAction> = emptyList(),
    val confirmationDialog: ConfirmationDialog = ConfirmationDialog.Absent,
    val tooltips: List<InboxOnboardingTooltip> = emptyList(),
) {
    /** The contact reasons picked in the filters. */
    val selectedContactReasons: List<ContactReasonUIData>
        get() = filtersState.contactReasons.filter { it.isSelected }.map { it.contactReason }

    /**
     * Present holds the dialog texts and the intents the dialog sends back to the view model when
     * it is dismissed or confirmed.
     */
    sealed interface ConfirmationDialog {
        object Absent : ConfirmationDialog

        data class Present(
            val title: StringOrPlural,
            val description: StringOrPlural,
            val actionText: StringOrPlural,
            val onDismiss: InboxIntent,
            val onActionClick: InboxIntent,
        ) : ConfirmationDialog
    }

    /**
     * The screens of the inbox navigation graph; name is the route.
     */
    enum class Destination {
        Inbox,
        AllFilters,
        ContactReasonFilters,
        CategoryFilters,
    }
}
