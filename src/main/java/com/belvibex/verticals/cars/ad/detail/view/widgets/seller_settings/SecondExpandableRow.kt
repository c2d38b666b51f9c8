/*
 * Renders a seller delivery section as a tappable header row with an animated detail area below
 * it, driven entirely by state the caller owns. Tapping the header never changes the view itself:
 * it may send a tracking event and then calls collapsableUpdate, so the arrow and detail area only
 * change once the caller hands in a new collapsedState. The detail area stacks up to three
 * optional rows, chosen by flags on deliveries.values, and ends with one info label that is always
 * shown. The two previews build the same inputs and differ only in the collapsed flag and the
 * night mode.
 */
package com.belvibex.verticals.cars.ad.detail.view.widgets.seller_settings

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvibex.domain.seller.AverageLeadTime
import com.belvibex.domain.seller.DeliveryOptions
import com.belvibex.domain.seller.PartsDeliveries
import com.belvibex.verticals.cars.R
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText

/**
 * Night-mode preview with the section collapsed, so only the header row and the down arrow are
 * drawn.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun PreviewSecondCollapsedSafetyPackageBanner() {
    SecondExpandableRow(
        title = "Delivery information",
        deliveries = PartsDeliveries(
            false,
            DeliveryOptions(false, AverageLeadTime(0, 0), false, false)
        ),
        collapsedState = ComposeUiState(true),
        collapsableUpdate = {},
        trackingParameters = mutableMapOf()
    )
}

/**
 * Light-mode preview with the section expanded; the positional flags passed to DeliveryOptions
 * decide which optional rows appear.
 */
@Preview
@Composable
fun PreviewSecondExpandedSafetyPackageBanner() {
    SecondExpandableRow(
        title = "Delivery information",
        deliveries = PartsDeliveries(
            false,
            DeliveryOptions(false, AverageLeadTime(0, 0), false, false)
        ),
        collapsedState = ComposeUiState(false),
        collapsableUpdate = {},
        trackingParameters = mutableMapOf()
    )
}

/**
 * Holds no state of its own: it reads collapsedState on each recomposition and expects
 * collapsableUpdate to replace it, otherwise taps have no visible effect; trackingParameters goes
 * to the tracker unchanged when the section is opened.
 */
@Composable
fun SecondExpandableRow(
    modifier: Modifier = Modifier,
    title: String,
    deliveries: PartsDeliveries,
    collapsedState: ComposeUiState,
    collapsableUpdate: () -> Unit,
    trackingParameters: MutableMap<String, Any>,
) {

    // The arrow points down while collapsed and up while expanded, so it follows the same flag as
    // the AnimatedVisibility below.
    val arrowIcon =
        if (collapsedState.isCollapsed) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up

    // The 4dp clip covers the header and the animated detail area alike, so content that grows
    // during the expand animation keeps the rounded corners.
    Column(modifier = modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(4.dp)),
        verticalArrangement = Arrangement.Top
    ) {

        // remember keeps one interaction source across recompositions; together with indication =
        // null, a tap shows no ripple.
        val source = remember { MutableInteractionSource() }

        // The padding comes after clickable, so the 8dp padded margin is still part of the touch
        // target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(interactionSource = source, indication = null, onClick = {
                    // Only opening the section is tracked
                    if (collapsedState.isCollapsed) {
                        // The check reads the state before collapsableUpdate runs. Tapping while
                        // collapsed sends the event and then toggles; tapping while expanded only
                        // toggles.
                        Ninja.trackEvent("delivery_information_open", trackingParameters)
                    }
                    collapsableUpdate()
                })
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_delivery), contentDescription = null
            )
            // weight(1f) gives the title all leftover width, which pins the spacer and the 24dp
            // arrow to the end of the row.
            NexusText(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                text = title,
                style = NexusTheme.typography.paragraphTypography.p1Regular
            )
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = arrowIcon),
                contentDescription = null
            )
        }

        // visible is the inverse of isCollapsed. Opening fades in over 200ms while expanding, and
        // closing fades out over 150ms while shrinking; the expand and shrink use their default
        // timing.
        AnimatedVisibility(
            visible = !collapsedState.isCollapsed,
            enter = fadeIn(animationSpec = tween(durationMillis = 200)) + expandVertically(),
            exit = fadeOut(animationSpec = tween(durationMillis = 150)) + shrinkVertically()
        ) {

            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .padding(top = 2.dp, bottom = 12.dp),
                horizontalAlignment = Alignment.Start
            ) {

                // This row appears only when hasDelivery is false.
                if (!deliveries.values.hasDelivery) {
                    Row(verticalAlignment = Alignment.CenterVertically) {

                        Image(
                            painter = painterResource(id = R.drawable.ic_no_delivery),
                            contentDescription = null
                        )

                        Text(
                            modifier = Modifier.padding(
                                start = 8.dp, top = 10.dp, end = 0.dp, bottom = 10.dp
                            ), text = stringResource(R.string.seller_settings_unavailable)
                        )
                    }
                }

                // Each optional row is tested on its own, so any mix of the three, or none of
                // them, can show.
                if (deliveries.values.chargesReturns) {
                    Row(verticalAlignment = Alignment.CenterVertically) {

                        Image(
                            painter = painterResource(id = R.drawable.ic_return_available),
                            contentDescription = null
                        )

                        Text(
                            modifier = Modifier.padding(
                                start = 8.dp, top = 10.dp, end = 0.dp, bottom = 10.dp
                            ), text = stringResource(R.string.seller_settings_15_days)
                        )
                    }
                }

                // Independent of the chargesReturns row above, so both rows can appear together.
                if (deliveries.values.acceptReturns) {
                    Row(verticalAlignment = Alignment.CenterVertically) {

                        Image(
                            painter = painterResource(id = R.drawable.ic_free_return),
                            contentDescription = null
                        )

                        Text(
                            modifier = Modifier.padding(
                                start = 8.dp, top = 10.dp, end = 0.dp, bottom = 10.dp
                            ), text = stringResource(R.string.seller_settings_returns)
                        )
                    }
                }

                // Always shown last, whatever the flags, so an expanded section is never empty.
                Row(verticalAlignment = Alignment.CenterVertically) {

                    // Modifier order matters here: the 10dp border is drawn at the outer bounds,
                    // the 10dp padding then insets the content, and the background fills only that
                    // inner area. Because the border width equals the padding, the border covers
                    // the padded ring around a LightGray text area.
                    Text(
                        modifier = Modifier
                            .border(
                                10.dp,
                                Color.LightGray,
                                shape = MaterialTheme.shapes.medium
                            )
                            .padding(horizontal = 10.dp, vertical = 10.dp)
                            .background(Color.LightGray),
                        text = stringResource(R.string.seller_settings_delivery_info)
                    )
                }
            }
        }
    }
}
