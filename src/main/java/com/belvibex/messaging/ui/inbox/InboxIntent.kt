/*
 * Lists every user action the compose inbox sends to InboxViewModel, which handles each one from
 * onUserIntent in its own coroutine. Most intents carry the row model they concern, so the view
 * model can act on it without looking it up again. The delete pair carries a list because one
 * dialog can cover a whole selection.
 */
package com.belvibex.messaging.ui.inbox

import android.content.Context
import androidx.paging.LoadState
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.conversation.actions.ConversationAction
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersCategory
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel
import com.belvibex.messaging.ui.inbox.onboarding.InboxOnboardingTooltip

internal sealed interface InboxIntent {
    /**
     * Marks the list as refreshing and asks the screen to reload the paged list from its first
     * page.
     */
    object Refresh : InboxIntent

    object ExitMultiSelect : InboxIntent

    /**
     * The list shown after a load; refreshLoadState tells a settled list from a loading one.
     */
    data class ConversationsImpression(
        val conversations: List<InboxListUiModel>,
        val refreshLoadState: LoadState,
    ) : InboxIntent

    /**
     * Opens the conversation. While multi-select is on, a tap toggles the row's selection instead.
     */
    data class ConversationClick(val conversation: InboxConversationUiModel, val context: Context) : InboxIntent

    /**
     * Turns multi-select on and toggles the pressed row, so long-pressing a row that is already
     * selected deselects it.
     */
    data class ConversationLongPress(val conversation: InboxConversationUiModel) : InboxIntent

    data class ConversationAdImageClick(val conversation: InboxConversationUiModel) : InboxIntent

    data class ConversationActionClick(
        val action: ConversationAction,
        val conversation: InboxConversationUiModel,
    ) : InboxIntent

    /**
     * Applies the action to every conversation selected at the moment of the click.
     */
    data class BulkActionClick(val action: ConversationAction) : InboxIntent

    data class Scroll(val offset: Int) : InboxIntent

    /**
     * One row was shown to the user.
     */
    data class Impression(val conversation: InboxConversationUiModel) : InboxIntent

    data class NavigateTo(val destination: InboxState.Destination) : InboxIntent

    data class FiltersCategoryClicked(val category: InboxFiltersCategory) : InboxIntent

    data class FiltersDismissed(val touchPointButton: InboxTrackingTouchPointButton) : InboxIntent

    /**
     * Replaces the whole filters state, and the change of filters makes the paged list start over
     * with a new pager.
     */
    data class ApplyFilters(val filters: InboxFiltersUiModel) : InboxIntent

    data class ApplyContactReasonsSelection(val contactReasons: List<ContactReasonUIData>) : InboxIntent

    data class OnboardingTooltipImpression(val tooltip: InboxOnboardingTooltip) : InboxIntent

    data class OnboardingTooltipNextClicked(val tooltip: InboxOnboardingTooltip) : InboxIntent

    data class OnDeleteConversationConfirm(val conversations: List<InboxConversationUiModel>) : InboxIntent

    data class OnDeleteConversationDismiss(val conversations: List<InboxConversationUiModel>) : InboxIntent
}
