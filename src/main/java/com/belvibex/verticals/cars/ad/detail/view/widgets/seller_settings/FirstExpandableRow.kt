/*
 * Renders a collapsible payment-information row in Compose. A clickable header shows an icon, the
 * title and an arrow. Below it, an animated body lists the seller's selected payment entries and a
 * delivery note. The open or closed state lives in a remembered ExpandableRowUiState that starts
 * from the isCollapsed argument. Tapping the header flips that state, and a tracking event is sent
 * only when the row opens. The body reads payment.values by position, so the order of that list
 * decides which label each tick row gets.
 */
package com.belvibex.verticals.cars.ad.detail.view.widgets.seller_settings

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvibex.domain.seller.PartsPayments
import com.belvibex.domain.seller.PaymentOption
import com.belvibex.verticals.cars.R
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText

/**
 * Template state for the row. FirstExpandableRow copies it and replaces only isCollapsed, which is
 * the only field this file reads.
 */
val previewExpandableRowUiState = ExpandableRowUiState(false)
@Composable
fun FirstExpandableRow(
    modifier: Modifier = Modifier,
    title: String,
    payment: PartsPayments,
    isCollapsed: Boolean = true,
    trackingParameters: Map<String, Any?>,
) {
    // remember has no key, so the isCollapsed argument is read only on first composition. A later
    // change to the parameter does not reset the row, and the user's toggle survives
    // recompositions. For example, the expanded preview passes false, so the row starts open.
    var uiState by remember { mutableStateOf(previewExpandableRowUiState.copy(isCollapsed = isCollapsed)) }

    // Shows the down arrow while the body is hidden and the up arrow while it is shown, so the
    // icon always follows uiState.
    val imageResource = when {
        uiState.isCollapsed -> R.drawable.ic_arrow_down
        else -> R.drawable.ic_arrow_up
    }
    // The 4dp rounded clip sits on the outer Column, so the header and the animating body are both
    // clipped to the same corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
    ) {
        // The click handler comes before padding(8.dp), so the padded area also takes taps. A null
        // indication removes the ripple. The interaction source is remembered so it is not
        // recreated on every recomposition.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Track only when the row is about to be opened
                    if (uiState.isCollapsed) {
                        // The state is checked before the toggle below. Moving the tracking call
                        // after the copy would fire the event on close instead of open.
                        Ninja.trackEvent("payment_information_open", trackingParameters)
                    }
                    // Each tap inverts isCollapsed. copy keeps any other fields of the state
                    // unchanged.
                    uiState = uiState.copy(isCollapsed = !uiState.isCollapsed)
                }
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_payment),
                contentDescription = null
            )
            // weight(1f) gives the title all width left after the icon, spacer and arrow. This
            // keeps the arrow pinned to the end even with a long title.
            NexusText(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                text = title,
                style = NexusTheme.typography.paragraphTypography.p2Regular,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(id = imageResource),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
        // The body is visible only when the row is not collapsed. It fades in over 200ms and out
        // over 150ms, while the vertical expand and shrink use their default specs.
        AnimatedVisibility(
            visible = !uiState.isCollapsed,
            enter = fadeIn(animationSpec = tween(200)) + expandVertically(),
            exit = fadeOut(animationSpec = tween(150)) + shrinkVertically(),
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 2.dp, bottom = 16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Entries are matched by index, not by PaymentOption's string: index 0 gives the
                // seller_settings_wire label. The isNotEmpty check prevents an out-of-bounds read.
                // With the previews' single unselected option, none of the four tick rows appear.
                if (payment.values.isNotEmpty() && payment.values[0].isSelected) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(R.drawable.ic_tick_one),
                            contentDescription = null
                        )
                        Text(
                            text = stringResource(R.string.seller_settings_wire),
                            modifier = Modifier.padding(
                                start = 8.dp,
                                top = 10.dp,
                                end = 0.dp,
                                bottom = 10.dp
                            )
                        )
                    }
                }
                // Index 1 gives the seller_settings_card label. The size check skips it when the
                // list has one entry or none.
                if (payment.values.size > 1 && payment.values[1].isSelected) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(R.drawable.ic_tick_one),
                            contentDescription = null
                        )
                        Text(
                            text = stringResource(R.string.seller_settings_card),
                            modifier = Modifier.padding(
                                start = 8.dp,
                                top = 10.dp,
                                end = 0.dp,
                                bottom = 10.dp
                            )
                        )
                    }
                }
                // Index 2 gives the seller_settings_cash label. It appears only when the list has
                // at least three entries and that one is selected.
                if (payment.values.size > 2 && payment.values[2].isSelected) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(R.drawable.ic_tick_one),
                            contentDescription = null
                        )
                        Text(
                            text = stringResource(R.string.seller_settings_cash),
                            modifier = Modifier.padding(
                                start = 8.dp,
                                top = 10.dp,
                                end = 0.dp,
                                bottom = 10.dp
                            )
                        )
                    }
                }
                // Index 3 gives the seller_settings_location label. Any entries past index 3 are
                // never shown.
                if (payment.values.size > 3 && payment.values[3].isSelected) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(R.drawable.ic_tick_one),
                            contentDescription = null
                        )
                        Text(
                            text = stringResource(R.string.seller_settings_location),
                            modifier = Modifier.padding(
                                start = 8.dp,
                                top = 10.dp,
                                end = 0.dp,
                                bottom = 10.dp
                            )
                        )
                    }
                }
                // The delivery note is shown whenever the body is open, even if values is empty or
                // nothing is selected.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Modifier order matters here. The 10dp LightGray border is drawn on the outer
                    // bounds with the medium shape. The padding then insets the content, and the
                    // background fills only that inner area, so the text sits in a light gray box.
                    Text(
                        text = stringResource(R.string.seller_settings_delivery_info),
                        modifier = Modifier
                            .border(
                                10.dp,
                                Color.LightGray,
                                shape = MaterialTheme.shapes.medium
                            )
                            .padding(horizontal = 10.dp, vertical = 10.dp)
                            .background(Color.LightGray)
                    )
                }
            }
        }
    }
}
/**
 * Each preview renders twice: once in the default mode in the inline group, and once in night mode
 * in the expanded group.
 */
@Preview(group = "inline")
@Preview(group = "expanded", uiMode = UI_MODE_NIGHT_YES)
@Composable
fun PreviewCollapsedPartNumberExpandableRow() {
    // Starts collapsed, so only the header with the down arrow is drawn. Tapping in an interactive
    // preview would also call Ninja.trackEvent with an empty map.
    FirstExpandableRow(
        title = "Payment options",
        payment = PartsPayments(false, listOf(PaymentOption(false, "accepts_credit_card"))),
        isCollapsed = true,
        trackingParameters = mutableMapOf()
    )
}

@Preview(group = "inline")
@Preview(group = "expanded", uiMode = UI_MODE_NIGHT_YES)
@Composable
fun PreviewExpandedPartNumberExpandableRow() {
    // Starts expanded. Its single unselected option yields no tick rows, so only the delivery note
    // shows under the header.
    FirstExpandableRow(
        title = "Payment options",
        payment = PartsPayments(false, listOf(PaymentOption(false, "accepts_credit_card"))),
        isCollapsed = false,
        trackingParameters = mutableMapOf()
    )
}
