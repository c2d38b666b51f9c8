/*
 * Holds composable lambdas as values on a single object, so each is created once and reused rather
 * than rebuilt at every call site. One draws the back chevron in the theme's primary icon colour.
 * The other renders the all-filters view over a fixed sample state whose result count is still
 * loading, so the view can be shown without any data source. The sample's callbacks do nothing and
 * its effect flow emits nothing, so interacting with it changes nothing.
 */
package com.belvibex.messaging.ui.inbox.filters.all

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.ui.inbox.filters.InboxContactReasonFilterItem
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel
import com.belvibex.messaging.utils.udf.DataResult
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.icon.NexusIcon
import com.norravia.nexus.icon.NexusIconParameters
import com.norravia.nexus.icons.NexusIcons
import com.norravia.nexus.icons.nexusicons.Navigation
import com.norravia.nexus.icons.nexusicons.navigation.ChevronLeft
import kotlinx.coroutines.flow.flow

object InboxAllFiltersScreenComposableSingletons {
    /**
     * The tint is read inside the lambda, so it is taken when the icon is composed, not when the
     * object is initialised.
     */
    internal val backIcon: @Composable () -> Unit = {
        NexusIcon(
            parameters = NexusIconParameters(
                imageVector = NexusIcons.Navigation.ChevronLeft,
                tint = NexusTheme.colors.iconColors.iconGlobalPrimary,
            ),
        )
    }

    /**
     * Three contact reasons with only "more_info" selected, and resultsCount in its Loading case.
     */
    internal val loadingSampleScreen: @Composable () -> Unit = {
        val state = remember {
            // remember keeps one state holder across recompositions; without it a fresh sample
            // state would be built on each recomposition.
            mutableStateOf(
                InboxAllFiltersState(
                    filters = InboxFiltersUiModel(
                        contactReasons = listOf(
                            InboxContactReasonFilterItem(
                                contactReason = ContactReasonUIData(
                                    id = "make_offer",
                                    label = "Make an Offer",
                                ),
                                isSelected = false,
                            ),
                            InboxContactReasonFilterItem(
                                contactReason = ContactReasonUIData(
                                    id = "more_info",
                                    label = "More Information",
                                ),
                                isSelected = true,
                            ),
                            InboxContactReasonFilterItem(
                                contactReason = ContactReasonUIData(
                                    id = "trade_in",
                                    label = "Trade-in",
                                ),
                                isSelected = false,
                            )
                        )
                    ),
                    resultsCount = DataResult.Loading(),
                )
            )
        }
        InboxAllFiltersView(
            state = state,
            onBackClicked = {  },
            effects = flow {  },
            onApply = {  },
            processIntent = {  }
        )
    }
}
