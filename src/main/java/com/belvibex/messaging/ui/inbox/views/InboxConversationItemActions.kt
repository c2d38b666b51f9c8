/*
 * Renders the swipe-style action strip for an inbox conversation: one button per requested
 * ConversationAction, laid out side by side across the full width. InboxConversationItemActions
 * maps each action to a specialised button, and every button delegates to ActionButton for the
 * shared icon-over-label layout. Clicks report the original action back to the caller. The
 * favourite and archived flags only choose which icon and label are shown.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvibex.messaging.conversation.actions.ConversationAction
import com.belvibex.messaging.ui.R
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.icon.NexusIcon
import com.norravia.nexus.icon.NexusIconParameters
import com.norravia.nexus.icon.NexusIconSizes
import com.norravia.nexus.icons.NexusIcons
import com.norravia.nexus.icons.nexusicons.actionAndEdition
import com.norravia.nexus.icons.nexusicons.actionandedition.archive
import com.norravia.nexus.icons.nexusicons.actionandedition.starDefault
import com.norravia.nexus.icons.nexusicons.actionandedition.starFilled
import com.norravia.nexus.icons.nexusicons.actionandedition.trash
import com.norravia.nexus.icons.nexusicons.actionandedition.unarchive
import com.norravia.nexus.text.NexusText

/**
 * Stacks a tinted icon above a centred label inside a coloured, clickable column. contentColor
 * tints both the icon and the text so they always match. The button's size comes entirely from the
 * modifier passed in.
 */
@Composable
private fun ActionButton(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color = NexusTheme.colors.textColors.textGlobalInverse,
    icon: ImageVector,
    text: String,
    onClick: () -> Unit,
) {
    // clickable is applied to the column itself, so the whole coloured area responds to taps, not
    // just the icon or the label.
    Column(
        modifier = modifier
            .background(backgroundColor)
            .clickable { onClick.invoke() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NexusIcon(
            NexusIconParameters(
                imageVector = icon,
                tint = contentColor,
                size = NexusIconSizes.square.medium
            )
        )
        // The top padding comes from the theme spacing unit, converted to dp here, and separates
        // the label from the icon.
        NexusText(
            modifier = Modifier.padding(top = NexusTheme.units.themeSpacingsUnits.space4.valueType.dp),
            text = text,
            style = NexusTheme.typography.paragraphTypography.p4Regular.copy(
                textAlign = TextAlign.Center
            ),
            color = contentColor
        )
    }
}

/**
 * The icon and label follow isArchived, not the action that was requested. For example, an ARCHIVE
 * action with isArchived true still shows the unarchive icon and label.
 */
@Composable
private fun ArchiveButton(
    modifier: Modifier = Modifier,
    isArchived: Boolean,
    onClick: () -> Unit
) = ActionButton(
    modifier = modifier,
    backgroundColor = NexusTheme.colors.globalColors.backgroundBrandTertiary,
    contentColor = NexusTheme.colors.textColors.textGlobalInverse,
    icon = if (isArchived) {
        NexusIcons.actionAndEdition.unarchive
    } else {
        NexusIcons.actionAndEdition.archive
    },
    text = stringResource(id = if (isArchived) R.string.messaging_action_unarchive else R.string.messaging_action_archive),
    onClick = onClick
)

/**
 * Unlike the other buttons, this one relies on ActionButton's default content colour.
 */
@Composable
private fun DeleteButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = ActionButton(
    modifier = modifier,
    backgroundColor = NexusTheme.colors.miscColors.backgroundBrandError,
    icon = NexusIcons.actionAndEdition.trash,
    text = stringResource(id = R.string.messaging_action_delete),
    onClick = onClick
)

/**
 * When isFavourite is true, the button shows the filled star with the unfavorite label. When it is
 * false, it shows the outline star with the favorite label.
 */
@Composable
private fun FavouriteButton(
    modifier: Modifier = Modifier,
    isFavourite: Boolean,
    onClick: () -> Unit
) = ActionButton(
    modifier = modifier,
    backgroundColor = NexusTheme.colors.globalColors.backgroundBrandPrimary,
    icon = if (isFavourite) {
        NexusIcons.actionAndEdition.starFilled
    } else {
        NexusIcons.actionAndEdition.starDefault
    },
    text = stringResource(id = if (isFavourite) R.string.messaging_action_unfavorite else R.string.messaging_action_favorite),
    onClick = onClick
)

/**
 * Buttons appear in list order. A duplicated action renders twice, and an empty list renders an
 * empty full-width row.
 */
@Composable
fun InboxConversationItemActions(
    actions: List<ConversationAction>,
    onActionClicked: (ConversationAction) -> Unit = {},
    isFavourite: Boolean,
    isArchived: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        // Every rendered button gets weight 1f, so three buttons each take a third of the width.
        // fillMaxHeight means their height depends on the row's incoming constraints.
        actions.forEach { action ->
            val modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
            // FAVOURITE and REMOVE_FAVOURITE share one button, as do ARCHIVE and RESTORE. The
            // callback receives the exact action from the list, not one derived from the flags.
            // Any other action renders nothing and takes no width.
            when (action) {
                ConversationAction.FAVOURITE, ConversationAction.REMOVE_FAVOURITE -> FavouriteButton(
                    modifier = modifier,
                    isFavourite = isFavourite,
                    onClick = { onActionClicked.invoke(action) }
                )

                ConversationAction.ARCHIVE, ConversationAction.RESTORE -> ArchiveButton(
                    modifier = modifier,
                    isArchived = isArchived,
                    onClick = { onActionClicked.invoke(action) }
                )

                ConversationAction.DELETE -> DeleteButton(
                    modifier = modifier,
                    onClick = { onActionClicked.invoke(action) }
                )
                else -> {}
            }
        }
    }
}
