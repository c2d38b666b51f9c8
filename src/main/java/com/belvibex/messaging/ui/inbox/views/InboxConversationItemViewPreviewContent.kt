/*
 * Renders a preview of the inbox conversation row in its main visual states. The constructor holds
 * sample text and a list of swipe actions. Invoking the instance composes six
 * InboxConversationItem rows in a scrollable column, with a Divider between each pair. Every row
 * reuses those shared values except the fourth, which swaps in its own name, ad title and action
 * list. Each row changes a few flags so that every state can be compared side by side.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvibex.messaging.conversation.actions.ConversationAction
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/** Preview content: a scrollable column of sample conversation items separated by dividers. */
internal class InboxConversationItemViewPreviewContent(
    private val participantName: String,
    private val lastMessageDisplayTime: String,
    private val lastMessageText: String,
    private val adTitle: String,
    private val contactReasonName: String,
    private val actions: PersistentList<ConversationAction>,
) {
    /**
     * As an operator invoke, the instance can be called like a function wherever a composable
     * lambda is expected.
     */
    @Composable
    operator fun invoke() {
        // rememberScrollState keeps the scroll position across recompositions. Scrolling lets all
        // six rows be reached even when the preview is shorter than their combined height.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
        ) {
            // This is the baseline row: unread, with the sample image URL, delivered, trusted,
            // participant offline, not pro, no error.
            InboxConversationItem(
                participantImageUrl = "https://images.example/v1/files/sample-image/image;s=150x150",
                participantName = participantName,
                lastMessageDisplayTime = lastMessageDisplayTime,
                lastMessageText = lastMessageText,
                read = false,
                adTitle = adTitle,
                contactReasonName = contactReasonName,
                delivered = true,
                trusted = true,
                participantIsOnline = false,
                pro = false,
                error = false,
                possibleSwipeActions = actions,
            )

            // Dividers sit only between rows, so six items get five dividers and none trails the
            // last row.
            Divider()

            // Matches the baseline except that it is read and the participant is online, so those
            // two styles can be checked against the row above.
            InboxConversationItem(
                participantImageUrl = "https://images.example/v1/files/sample-image/image;s=150x150",
                participantName = participantName,
                lastMessageDisplayTime = lastMessageDisplayTime,
                lastMessageText = lastMessageText,
                read = true,
                adTitle = adTitle,
                contactReasonName = contactReasonName,
                delivered = true,
                trusted = true,
                participantIsOnline = true,
                pro = false,
                error = false,
                possibleSwipeActions = actions,
            )

            Divider()

            // This row has no image and sets error to true with delivered and trusted both false,
            // which shows the failure state without an avatar.
            InboxConversationItem(
                participantImageUrl = null,
                participantName = participantName,
                lastMessageDisplayTime = lastMessageDisplayTime,
                lastMessageText = lastMessageText,
                read = false,
                adTitle = adTitle,
                contactReasonName = contactReasonName,
                delivered = false,
                trusted = false,
                participantIsOnline = false,
                pro = false,
                error = true,
                possibleSwipeActions = actions,
            )

            Divider()

            // The over-long name tests truncation or wrapping at the row's width. It is the only
            // row with pro set, and its swipe actions are limited to ARCHIVE and DELETE instead of
            // the shared list.
            InboxConversationItem(
                participantImageUrl = null,
                participantName = "This is a very long participant name so that we test the width",
                lastMessageDisplayTime = lastMessageDisplayTime,
                lastMessageText = lastMessageText,
                read = false,
                adTitle = "Archived Conversation Ad",
                contactReasonName = contactReasonName,
                delivered = false,
                trusted = true,
                participantIsOnline = true,
                pro = true,
                error = false,
                possibleSwipeActions = persistentListOf(
                    ConversationAction.ARCHIVE,
                    ConversationAction.DELETE,
                ),
            )

            Divider()

            // Only this row passes trustedLarge; the other rows leave it at the parameter's
            // default.
            InboxConversationItem(
                participantImageUrl = null,
                participantName = participantName,
                lastMessageDisplayTime = lastMessageDisplayTime,
                lastMessageText = lastMessageText,
                read = false,
                adTitle = adTitle,
                contactReasonName = contactReasonName,
                delivered = false,
                trusted = true,
                participantIsOnline = true,
                pro = false,
                error = false,
                trustedLarge = true,
                possibleSwipeActions = actions,
            )

            Divider()

            // Only this row sets useCondensedView. Its other flags equal the baseline row, so the
            // condensed layout can be compared directly against the first item.
            InboxConversationItem(
                participantImageUrl = "https://images.example/v1/files/sample-image/image;s=150x150",
                participantName = participantName,
                lastMessageDisplayTime = lastMessageDisplayTime,
                lastMessageText = lastMessageText,
                read = false,
                adTitle = adTitle,
                contactReasonName = contactReasonName,
                delivered = true,
                trusted = true,
                participantIsOnline = false,
                pro = false,
                useCondensedView = true,
                error = false,
                possibleSwipeActions = actions,
            )
        }
    }
}
