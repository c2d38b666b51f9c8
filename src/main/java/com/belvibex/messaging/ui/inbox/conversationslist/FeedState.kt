/*
 * Lists the views the tabbed list can show in place of its feed or along with it. The empty views
 * carry their texts, an icon and an optional action.
 */
package com.belvibex.messaging.ui.inbox.conversationslist

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belvibex.messaging.ui.R

internal sealed interface FeedState {
    object Idle : FeedState
    object ShowLoadingView : FeedState
    object ShowContent : FeedState
    object ShowErrorView : FeedState

    /**
     * An empty list: with filters applied it offers to remove them.
     */
    enum class ShowEmptyView(
        @StringRes val title: Int,
        @StringRes val subtitle: Int,
        @DrawableRes val icon: Int,
        @StringRes val actionText: Int?,
        val actionIntent: ConversationsIntent?,
    ) : FeedState {
        /**
         * The plain empty inbox has no button, so both action fields are null.
         */
        EMPTY_VIEW(
            R.string.inbox_empty_title,
            R.string.inbox_empty_subtitle,
            R.drawable.inbox_empty,
            null,
            null,
        ),
        /**
         * Shown when filters leave no results; its button sends RemoveAllFilters back to the list.
         */
        FILTERS_COMPOSE_EMPTY_VIEW(
            R.string.inbox_no_results_for_filters_title,
            R.string.inbox_no_results_for_filters_subtitle,
            R.drawable.inbox_no_results_for_filters,
            R.string.inbox_filters_clear,
            ConversationsIntent.RemoveAllFilters,
        ),
    }
}
