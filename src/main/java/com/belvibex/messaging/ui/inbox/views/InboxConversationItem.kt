/*
 * Shows one inbox conversation row. The participant name, bold while unread, shares the first line
 * with the last message's date. The ad title, message body and contact reason follow, each only
 * when present. A tap or long press on the row and a tap on the ad title go to the caller's
 * callbacks.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belvibex.messaging.conversation.actions.ConversationAction
import com.belvibex.messaging.ui.inbox.InboxConversationUiModel
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText

/**
 * One chat row: the other participant (bold while unread), the time and text of the last
 * message, the ad's title (a tap on it opens the ad) and the contact reason. A selected row is
 * highlighted; long click is off while [isLongClickActionEnabled] is false.
 */
@Composable
internal fun InboxConversationItem(
    conversationModel: InboxConversationUiModel,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    isLongClickActionEnabled: Boolean,
    onItemAction: (ConversationAction) -> Unit,
    onAdImageClick: () -> Unit,
) {
    // Theme colours, paragraph styles and spacing are read once and reused below.
    val colors = NexusTheme.colors
    val typography = NexusTheme.typography.paragraphTypography
    val space = NexusTheme.units.themeSpacingsUnits
    // Selected rows get the light brand background, and others the primary one.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (conversationModel.isSelected) colors.globalColors.backgroundBrandPrimaryLight
                else colors.globalColors.backgroundGlobalPrimary
            )
            .combinedClickable(onLongClick = onLongClick.takeIf { isLongClickActionEnabled }, onClick = onClick)
            .padding(horizontal = space.space16.valueType.dp, vertical = space.space12.valueType.dp),
    ) {
        Row {
            // The name takes the remaining width on one line with an ellipsis, leaving room for
            // the date at the end.
            NexusText(
                text = conversationModel.participant.displayName,
                modifier = Modifier.weight(1f),
                style = if (conversationModel.hasUnreadMessage) typography.p1Bold else typography.p1Regular,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The date only shows when there is a last message.
            conversationModel.lastMessage?.let {
                NexusText(text = it.displayDate, style = typography.p3Regular, color = colors.textColors.textGlobalSecondary)
            }
        }
        // The ad title has its own click handler, which calls onAdImageClick; it shows only when
        // there is ad data.
        conversationModel.advertData?.let {
            NexusText(
                text = it.title,
                modifier = Modifier.clickable(onClick = onAdImageClick),
                style = typography.p2Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The body is shown through toString(), up to two lines with an ellipsis.
        conversationModel.lastMessage?.let {
            NexusText(text = it.body.toString(), style = typography.p2Regular, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        // The contact reason's label shows in the secondary text colour when one is set.
        conversationModel.contactReason?.let {
            NexusText(text = it.label, style = typography.p3Regular, color = colors.textColors.textGlobalSecondary)
        }
    }
}
