/*
 * Reacts to a paging impression of the conversation list. When the refresh is no longer loading,
 * it ends refreshing and loading, recomputes the empty view and, if conversations exist, may open
 * the onboarding popover.
 */
package com.belvibex.messaging.ui.inbox

import androidx.paging.LoadState

internal suspend fun InboxViewModel.handleConversationsImpression(
    intent: InboxIntent.ConversationsImpression
) {
    val conversations = intent.conversations

    if (intent.refreshLoadState !is LoadState.Loading) {
        setState {
            it.copy(isRefreshing = false)
        }
        // set empty view state
        calculateEmptyViewState(
            conversations = intent.conversations,
            isError = intent.refreshLoadState is LoadState.Error
        )

        if (state.value.isLoading) {
            setLoading(false)
        }

        if (conversations.isNotEmpty()) {
            maybeOpenOnboardingPopover()
        }
    }
    // Reconciles the selected items on every impression, including while the refresh is still
    // loading.
    updateSelectedItemsAfterRefresh(conversations)
}
