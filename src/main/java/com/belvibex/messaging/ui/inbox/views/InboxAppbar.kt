/*
 * Shows the inbox top bar. In multi-select it is swapped for a selection toolbar with one icon
 * button per bulk action. Otherwise it shows the title, an optional back arrow and, when filtering
 * is on, the filter chips, which also get the popover state. When the appbar enters composition
 * with a popover state that has tooltips, it starts the onboarding tour.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.belvibex.messaging.conversation.actions.ConversationAction
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel
import com.belvibex.messaging.ui.inbox.onboarding.InboxOnboardingTooltip
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.icons.NexusIcons
import com.norravia.nexus.icons.nexusicons.actionAndEdition
import com.norravia.nexus.icons.nexusicons.actionandedition.archive
import com.norravia.nexus.icons.nexusicons.actionandedition.starDefault
import com.norravia.nexus.icons.nexusicons.actionandedition.starFilled
import com.norravia.nexus.icons.nexusicons.actionandedition.trash
import com.norravia.nexus.icons.nexusicons.actionandedition.unarchive
import com.norravia.nexus.popover.carousel.NexusPopoverCarouselState
import com.norravia.nexus.text.NexusText
import kotlinx.collections.immutable.PersistentList

/**
 * The inbox top bar: title, optional back arrow and the filter chips; in multi-select it becomes
 * the selection toolbar with the actions all selected chats support. A new onboarding tour starts
 * as soon as it has tooltips.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InboxAppbar(
    scrollBehavior: TopAppBarScrollBehavior,
    modifier: Modifier,
    shouldShowBackArrow: Boolean,
    filters: InboxFiltersUiModel,
    onFilterChipClick: (InboxFiltersChipGroup.Action) -> Unit,
    popoverState: NexusPopoverCarouselState<InboxOnboardingTooltip>,
    onPopoverImpression: (InboxOnboardingTooltip) -> Unit,
    onBackArrowClick: () -> Unit,
    isFilteringEnabled: Boolean,
    isMultiSelectEnabled: Boolean,
    selectedItemsCount: Int,
    bulkActions: PersistentList<ConversationAction>,
    onBulkActionClick: (ConversationAction) -> Unit,
    onCloseMultiSelect: () -> Unit,
) {
    // Keyed on the state object, so the tour starts once per popover state instance and only when
    // it holds at least one tooltip.
    LaunchedEffect(popoverState) {
        if (popoverState.size > 0) goToNextOnboardingTooltipOrEndTour(this, popoverState, onPopoverImpression)
    }
    // Multi-select replaces the whole bar; the return skips the title bar and the chips.
    if (isMultiSelectEnabled) {
        InboxMultiselectToolbar(scrollBehavior, selectedItemsCount, bulkActions, onBulkActionClick, onCloseMultiSelect)
        return
    }
    // The column stacks the title bar above the chips and takes the caller's modifier.
    Column(modifier) {
        TopAppBar(
            title = {
                NexusText(
                    text = stringResource(R.string.messaging_messages),
                    style = NexusTheme.typography.headlineTypography.h4Bold,
                )
            },
            navigationIcon = {
                if (shouldShowBackArrow) {
                    // The back arrow only appears when shouldShowBackArrow is true.
                    IconButton(onClick = onBackArrowClick) { InboxAppbarNavigationIcon() }
                }
            },
            scrollBehavior = scrollBehavior,
        )
        // Without filtering the chips and the popover anchored in them are not shown.
        if (isFilteringEnabled) {
            InboxFiltersChipGroup(filters, onFilterChipClick, popoverState)
        }
    }
}

/** The selection count, one button per action, and a close button that ends multi-select. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InboxMultiselectToolbar(
    scrollBehavior: TopAppBarScrollBehavior,
    selectedItemsCount: Int,
    availableActions: PersistentList<ConversationAction>,
    onActionSelected: (ConversationAction) -> Unit,
    onClose: () -> Unit,
) {
    // The toolbar shows the selected count as its title and a close button that calls onClose, on
    // an inverse-coloured background.
    TopAppBar(
        title = {
            NexusText(
                text = stringResource(R.string.inbox_selected_count, selectedItemsCount),
                style = NexusTheme.typography.headlineTypography.h4Regular,
                color = NexusTheme.colors.textColors.textGlobalInverse,
            )
        },
        // Invoked directly: the compiled class lacks the Function2 bridge a slot parameter calls.
        navigationIcon = { InboxMultiselectToolbarCloseButton(onClose)() },
        actions = {
            availableActions.forEach { action ->
                val label = stringResource(
                    when (action) {
                        // Both whens cover all five actions with no else branch, so a new action
                        // needs a label here and an icon below.
                        ConversationAction.FAVOURITE -> R.string.messaging_action_favorite
                        ConversationAction.REMOVE_FAVOURITE -> R.string.messaging_action_unfavorite
                        ConversationAction.ARCHIVE -> R.string.messaging_action_archive
                        ConversationAction.RESTORE -> R.string.messaging_action_unarchive
                        ConversationAction.DELETE -> R.string.messaging_action_delete
                    }
                )
                // The label has no visible text; it becomes the button's content description.
                IconButton(onClick = { onActionSelected(action) }, modifier = Modifier.semantics { contentDescription = label }) {
                    ActionButtonIcon(
                        when (action) {
                            ConversationAction.FAVOURITE -> NexusIcons.actionAndEdition.starDefault
                            ConversationAction.REMOVE_FAVOURITE -> NexusIcons.actionAndEdition.starFilled
                            ConversationAction.ARCHIVE -> NexusIcons.actionAndEdition.archive
                            ConversationAction.RESTORE -> NexusIcons.actionAndEdition.unarchive
                            ConversationAction.DELETE -> NexusIcons.actionAndEdition.trash
                        }
                    )()
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = NexusTheme.colors.globalColors.backgroundGlobalInverse,
            navigationIconContentColor = NexusTheme.colors.iconColors.iconGlobalInverse,
        ),
        scrollBehavior = scrollBehavior,
    )
}
