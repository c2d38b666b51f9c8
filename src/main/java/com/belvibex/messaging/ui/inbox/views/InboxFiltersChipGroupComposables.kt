/*
 * Holds composable lambdas that render inbox filter chip content with fixed inputs. One draws a
 * chevron-down chip icon. The rest call InboxFiltersChipGroup with a no-op onAction and a carousel
 * state built from an empty list, and differ only in the model they pass. lambda3 reuses lambda2
 * inside a Surface, so any change to lambda2 also shows up there. The contact-reason variants map
 * three hard-coded ContactReasonUIData entries into filter items that are all marked selected.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.inbox.filters.InboxContactReasonFilterItem
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel
import com.norravia.nexus.chip.NexusChipIcon
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.popover.carousel.rememberNexusPopoverCarouselState

object InboxFiltersChipGroupComposables {

    /**
     * Passes the theme's icon color as both tint and iconTint, so the chip and its glyph share one
     * color.
     */
    val lambda1: @Composable () -> Unit = {

        val nexusTheme = NexusTheme

        NexusChipIcon(
            icon = R.drawable.ic_icon_navigation_chevron_down,
            tint = nexusTheme.colors.icon,
            iconTint = nexusTheme.colors.icon
        )
    }

    /**
     * Relies entirely on the default constructor arguments of InboxFiltersUiModel, so what appears
     * follows those defaults.
     */
    val lambda2: @Composable () -> Unit = {
        InboxFiltersChipGroup(
            model = InboxFiltersUiModel(),
            onAction = {},
            carouselState = rememberNexusPopoverCarouselState(emptyList()),
        )
    }

    /**
     * Hands lambda2 itself to Surface as its content rather than copying the chip group call.
     */
    val lambda3: @Composable () -> Unit = {
        Surface(content = lambda2)
    }

    val lambda4: @Composable () -> Unit = {
        val contactReasons = listOf(
            ContactReasonUIData("make_offer", "Make an Offer"),
            ContactReasonUIData("more_info", "More Information"),
            ContactReasonUIData("trade_in", "Trade-in")
        )

        Surface {
            // Each of the three reasons becomes a selected filter item, kept in list order.
            val model = InboxFiltersUiModel(
                contactReasons = contactReasons.map { model ->
                    InboxContactReasonFilterItem(model, isSelected = true)
                }
            )
            InboxFiltersChipGroup(
                model = model,
                onAction = {},
                carouselState = rememberNexusPopoverCarouselState(emptyList()),
            )
        }
    }

    /**
     * Differs from lambda4 only in its first reason and in creating the carousel state as a local
     * value before the call.
     */
    val lambda5: @Composable () -> Unit = {
        val contactReasons = listOf(
            ContactReasonUIData("vehicle_compatibility", "Vehicle compatibility"),
            ContactReasonUIData("more_info", "More Information"),
            ContactReasonUIData("trade_in", "Trade-in")
        )
        Surface {
            val model = InboxFiltersUiModel(
                contactReasons = contactReasons.map { model ->
                    InboxContactReasonFilterItem(model, isSelected = true)
                }
            )
            val carouselState = rememberNexusPopoverCarouselState(emptyList())
            InboxFiltersChipGroup(
                model = model,
                onAction = {},
                carouselState = carouselState,
            )
        }
    }
}
