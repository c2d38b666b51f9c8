/*
 * Renders one inbox conversation row as a column holding an optional top divider and then the
 * conversation item. It takes the conversation model out of the list entry and binds each callback
 * to it, so the inner item calls simple lambdas and the caller gets the conversation back.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvibex.messaging.conversation.actions.ConversationAction
import com.belvibex.messaging.ui.inbox.InboxConversationUiModel
import com.belvibex.messaging.ui.inbox.InboxListUiModel
import com.norravia.nexus.foundations.composetheme.NexusTheme

@Composable
internal fun InboxConversationItemView(
    conversationModel: InboxListUiModel.Conversation,
    modifier: Modifier = Modifier,
    showTopDivider: Boolean = true,
    onClick: (InboxConversationUiModel) -> Unit,
    onLongClick: (InboxConversationUiModel) -> Unit,
    isLongClickEnabled: Boolean = true,
    onItemAction: (ConversationAction, InboxConversationUiModel) -> Unit,
    onAdImageClick: (InboxConversationUiModel) -> Unit
) {

    val data = conversationModel.inboxConversationUiModel

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The divider shows by default; pass false to leave out the separator above this row.
        if (showTopDivider) {
            Divider(
                thickness = NexusTheme.units.themeSpacingsUnits.space2.valueType.dp,
                color = NexusTheme.colors.globalColors.backgroundGlobalSecondary
            )
        }

        // remember(data) keeps the same lambda objects across recompositions until data changes,
        // so the item gets stable callbacks.
        InboxConversationItem(
            conversationModel = data,
            onClick = remember(data) { { onClick(data) } },
            onLongClick = remember(data) {
                {
                    onLongClick(data)
                }
            },
            isLongClickActionEnabled = isLongClickEnabled,
            onItemAction = remember(data) { { onItemAction(it, data) } },
            onAdImageClick = remember(data) {
                {
                    // Ad image taps report the whole conversation model, not image details.
                    onAdImageClick(data)
                }
            },
        )
    }

}
