/*
 * Renders the seller's parts settings as a payment heading followed by two expandable rows,
 * payment then delivery, each followed by a divider. The caller owns the delivery row's collapse
 * state: it passes collapsable in and is notified through collapsableUpdate, so the row changes
 * only when recomposed with new state. Tracking parameters go unchanged to the payment row and as
 * a copy to the delivery row. Both previews build the same all-false settings and differ only in
 * night mode and the state passed.
 */
package com.belvibex.verticals.cars.ad.detail.view.widgets.seller_settings

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvibex.domain.seller.AverageLeadTime
import com.belvibex.domain.seller.DeliveryOptions
import com.belvibex.domain.seller.PartsDeliveries
import com.belvibex.domain.seller.PartsPayments
import com.belvibex.domain.seller.PartsSettings
import com.belvibex.domain.seller.PaymentOption
import com.belvibex.verticals.cars.R
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText

/**
 * Never changes collapsable itself and leaves that to whoever supplies collapsableUpdate. The
 * modifier argument is applied only to the Box around the rows, not to the heading or the outer
 * Column.
 */
@Composable
fun ExpandableListCompose(
    modifier: Modifier = Modifier,
    settings: PartsSettings,
    trackingParameters: Map<String, Any>,
    collapsable: ComposeUiState,
    collapsableUpdate: () -> Unit
) {
    Column(verticalArrangement = Arrangement.Top) {
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            // The heading uses fixed 8dp horizontal and 15dp vertical padding, independent of the
            // caller's modifier.
            NexusText(
                modifier = Modifier.padding(
                    start = 8.dp,
                    top = 15.dp,
                    end = 8.dp,
                    bottom = 15.dp
                ),
                text = stringResource(R.string.seller_settings_payment),
                style = NexusTheme.typography.headlineTypography.h4Bold
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = modifier
            ) {
                // Alignment.End right-aligns any child narrower than the widest row in this
                // Column.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    // The collapse flag here is fixed at true and has no update callback, so only
                    // the delivery row responds to caller state.
                    FirstExpandableRow(title = stringResource(R.string.seller_settings_payment),
                        payment = settings.payments,
                        isCollapsed = true,
                        trackingParameters = trackingParameters)
                    Divider()
                    // toMutableMap gives the delivery row its own copy, so entries it adds or
                    // changes reach neither the caller's map nor the one passed to the payment
                    // row.
                    SecondExpandableRow(title = stringResource(R.string.seller_settings_delivery),
                        deliveries = settings.deliveries,
                        collapsedState = collapsable,
                        collapsableUpdate = collapsableUpdate,
                        trackingParameters = trackingParameters.toMutableMap())
                    Divider()
                }
            }
        }
    }
}

@Preview(
    showBackground = false,
    name = "Day Mode",
    uiMode = UI_MODE_NIGHT_NO
)
@Composable
fun PreviewContractedListComposeV3() {
    // Sample data with hasData false, a zero lead-time range and one unselected payment key,
    // repeated verbatim in both previews.
    val settings = PartsSettings(
        deliveries = PartsDeliveries(
            hasData = false,
            values = DeliveryOptions(
                hasDelivery = false,
                averageLeadTime = AverageLeadTime(
                    from = 0,
                    to = 0
                ),
                acceptReturns = false,
                chargesReturns = false
            )
        ),
        payments = PartsPayments(
            hasData = false,
            values = listOf(
                PaymentOption(
                    isSelected = false,
                    key = "accepts_credit_card"
                )
            )
        )
    )
    // Passes ComposeUiState(true) and a no-op update, so the preview stays in whatever state that
    // value sets.
    ExpandableListCompose(
        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
        settings = settings,
        trackingParameters = mutableMapOf(),
        collapsable = ComposeUiState(true),
        collapsableUpdate = {}
    )
}

@Preview(
    showBackground = false,
    name = "Dark Mode",
    uiMode = UI_MODE_NIGHT_YES
)
@Composable
fun PreviewExpandableListComposeV3() {
    val settings = PartsSettings(
        deliveries = PartsDeliveries(
            hasData = false,
            values = DeliveryOptions(
                hasDelivery = false,
                averageLeadTime = AverageLeadTime(
                    from = 0,
                    to = 0
                ),
                acceptReturns = false,
                chargesReturns = false
            )
        ),
        payments = PartsPayments(
            hasData = false,
            values = listOf(
                PaymentOption(
                    isSelected = false,
                    key = "accepts_credit_card"
                )
            )
        )
    )
    // Uses ComposeUiState's default constructor argument instead of true, the only input besides
    // uiMode that differs from the day preview.
    ExpandableListCompose(
        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
        settings = settings,
        trackingParameters = mutableMapOf(),
        collapsable = ComposeUiState(),
        collapsableUpdate = {}
    )
}
