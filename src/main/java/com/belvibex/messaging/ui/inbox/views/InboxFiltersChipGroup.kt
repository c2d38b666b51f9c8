/*
 * Draws a horizontally scrolling row of filter chips for the inbox. Each tap is turned into an
 * InboxFiltersChipGroup.Action and passed to the caller's onAction; the chips never change filters
 * themselves. Labels and highlights are read from InboxFiltersUiModel: the selected category's
 * name, the joined labels of the selected reasons, or a generic label when nothing is picked. The
 * category and reason chips are wrapped in NexusPopoverCarousel, so one shared carousel state can
 * anchor onboarding popovers to them.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersCategory
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel
import com.belvibex.messaging.ui.inbox.onboarding.InboxOnboardingTooltip
import com.norravia.nexus.chip.NexusChip
import com.norravia.nexus.chip.NexusChipIcon
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.icons.NexusIcons
import com.norravia.nexus.icons.nexusicons.navigation
import com.norravia.nexus.icons.nexusicons.navigation.ChevronDown
import com.norravia.nexus.icons.nexusicons.navigation.Filter
import com.norravia.nexus.popover.carousel.NexusPopoverCarousel
import com.norravia.nexus.popover.carousel.NexusPopoverCarouselState

/** The chips above the inbox list; a tap reports which filter screen to open. */
object InboxFiltersChipGroup {
    /**
     * There is one value per chip: ALL_FILTERS comes from the first chip, and CATEGORY and
     * CONTACT_REASON come from the chips of those names.
     */
    enum class Action { ALL_FILTERS, CATEGORY, CONTACT_REASON }
}

/**
 * All filters, category and (when the market has any) contact reason chips; a chip with a
 * selection is highlighted. The onboarding popovers point at the category and reason chips.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InboxFiltersChipGroup(
    model: InboxFiltersUiModel,
    onAction: (InboxFiltersChipGroup.Action) -> Unit,
    carouselState: NexusPopoverCarouselState<InboxOnboardingTooltip>,
) {
    // The same spacing tokens set both the row's outer padding and the gap between chips, each
    // converted from valueType to dp.
    val spacing = NexusTheme.units.themeSpacingsUnits
    // horizontalScroll lets the chips run past the screen width instead of wrapping, and
    // rememberScrollState keeps the offset across recompositions.
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = spacing.space16.valueType.dp, vertical = spacing.space8.valueType.dp),
        horizontalArrangement = Arrangement.spacedBy(spacing.space8.valueType.dp),
    ) {
        // The highlight follows hasFilters() as the model computes it. This is the only chip with
        // a leading filter icon instead of a chevron.
        FilterChip(stringResource(R.string.inbox_filters_all), model.hasFilters(), filterIcon = true) {
            onAction(InboxFiltersChipGroup.Action.ALL_FILTERS)
        }
        // CategoriesFilter is the key the carousel state matches against; the popover text is
        // resolved from the given string id.
        ChipWithPopover(carouselState, InboxOnboardingTooltip.CategoriesFilter, R.string.inbox_tooltip_categories) {
            // A null category shows the generic label without highlight, and any set category
            // shows its own name highlighted.
            FilterChip(categoryLabel(model.category), model.category != null) {
                onAction(InboxFiltersChipGroup.Action.CATEGORY)
            }
        }
        // With an empty reasons list, neither the chip nor an anchor for the ContactReasonsFilter
        // popover is placed.
        if (model.contactReasons.isNotEmpty()) {
            // Only the selected reasons' labels are kept, in list order: reasons A (selected), B
            // and C (selected) give [A, C].
            val selected = model.contactReasons.filter { it.isSelected }.map { it.contactReason.label }
            ChipWithPopover(carouselState, InboxOnboardingTooltip.ContactReasonsFilter, R.string.inbox_tooltip_contact_reasons) {
                // joinToString uses its default ", " separator, so [A, C] reads "A, C". With
                // nothing selected the string is empty, and ifEmpty falls back to the generic
                // label, unhighlighted.
                FilterChip(
                    selected.joinToString().ifEmpty { stringResource(R.string.inbox_filters_contact_reason) },
                    selected.isNotEmpty(),
                ) { onAction(InboxFiltersChipGroup.Action.CONTACT_REASON) }
            }
        }
    }
}

/**
 * The when covers every category plus null, and null gives the plain category label.
 */
@Composable
private fun categoryLabel(category: InboxFiltersCategory?) = stringResource(
    when (category) {
        InboxFiltersCategory.Selling -> R.string.inbox_filters_category_selling
        InboxFiltersCategory.Buying -> R.string.inbox_filters_category_buying
        InboxFiltersCategory.Favorites -> R.string.inbox_filters_category_favorites
        InboxFiltersCategory.Archived -> R.string.inbox_filters_category_archived
        null -> R.string.inbox_filters_category
    }
)

/**
 * Selected chips get the light brand background and others the primary background; text colour is
 * the same either way. filterIcon swaps the trailing chevron for a leading filter icon, so every
 * chip shows exactly one icon.
 */
@Composable
private fun FilterChip(text: String, isSelected: Boolean, filterIcon: Boolean = false, onClick: () -> Unit) {
    val colors = NexusTheme.colors
    NexusChip(
        text = text,
        containerColor = if (isSelected) colors.globalColors.backgroundBrandPrimaryLight else colors.globalColors.backgroundGlobalPrimary,
        textColor = colors.textColors.textGlobalPrimary,
        modifier = Modifier.clickable(onClick = onClick),
        leadingIcon = if (filterIcon) ({ NexusChipIcon(NexusIcons.navigation.Filter) }) else null,
        trailingIcon = if (filterIcon) null else ({ NexusChipIcon(NexusIcons.navigation.ChevronDown) }),
    )
}

/** Anchors the tour's popover for [tooltip], when the tour has one, to [content]. */
@Composable
private fun ChipWithPopover(
    carouselState: NexusPopoverCarouselState<InboxOnboardingTooltip>,
    tooltip: InboxOnboardingTooltip,
    textId: Int,
    content: @Composable () -> Unit,
) {
    // Resolves the popover text, then hands it with the key and the shared state to the carousel,
    // which wraps content.
    NexusPopoverCarousel(stringResource(textId), tooltip, carouselState, content)
}
