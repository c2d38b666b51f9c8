/*
 * Holds the fixed list of filter categories, each paired with its label resource; the all-filters
 * screen reuses this list. It also shows the category sheet: a header with a title and a close
 * icon, then one radio row per category. The caller holds the selection, and the rows only report
 * taps back through onCategoryClicked.
 */
package com.belvibex.messaging.ui.inbox.filters.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersCategory
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.icon.NexusIcon
import com.norravia.nexus.icon.NexusIconParameters
import com.norravia.nexus.icons.NexusIcons
import com.norravia.nexus.icons.nexusicons.navigation
import com.norravia.nexus.icons.nexusicons.navigation.Close
import com.norravia.nexus.radio.NexusRadioButton
import com.norravia.nexus.text.NexusText

/** The categories to filter by, each with its label. */
internal val inboxFiltersCategories = listOf(
    InboxFiltersCategory.Selling to R.string.inbox_filters_category_selling,
    InboxFiltersCategory.Buying to R.string.inbox_filters_category_buying,
    InboxFiltersCategory.Favorites to R.string.inbox_filters_category_favorites,
    InboxFiltersCategory.Archived to R.string.inbox_filters_category_archived,
)

/**
 * The category sheet: one row per category, the selected one checked; a tap on a row picks it.
 */
@Composable
internal fun InboxFiltersCategorySheetContent(
    selectedOption: InboxFiltersCategory?,
    onCategoryClicked: (InboxFiltersCategory) -> Unit,
    onClose: () -> Unit,
) {
    // The outer column uses 8 units of vertical padding; the header and rows each use 16 units
    // sideways.
    val space = NexusTheme.units.themeSpacingsUnits
    Column(Modifier.fillMaxWidth().padding(vertical = space.space8.valueType.dp)) {
        // The title takes the remaining width, so the close icon sits at the end of the header.
        Row(Modifier.fillMaxWidth().padding(horizontal = space.space16.valueType.dp), verticalAlignment = Alignment.CenterVertically) {
            NexusText(
                text = stringResource(R.string.inbox_filters_category),
                modifier = Modifier.weight(1f),
                style = NexusTheme.typography.headlineTypography.h4Bold,
            )
            // Only the icon itself is clickable and it calls onClose; its content description
            // comes from a string resource.
            NexusIcon(
                NexusIconParameters(
                    modifier = Modifier.clickable(onClick = onClose),
                    imageVector = NexusIcons.navigation.Close,
                    contentDescription = stringResource(R.string.inbox_filters_close),
                ),
            )
        }
        // Rows follow the order of inboxFiltersCategories: Selling, Buying, Favorites, then
        // Archived.
        inboxFiltersCategories.forEach { (category, label) ->
            Row(
                Modifier.fillMaxWidth().clickable { onCategoryClicked(category) }.padding(horizontal = space.space16.valueType.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null selectedOption leaves every radio unchecked.
                NexusRadioButton(selected = category == selectedOption)
                NexusText(text = stringResource(label))
            }
        }
    }
}
