/*
 * Renders the buyer-profile free-trial banner as a column: a green uppercase label, a description
 * that includes the trial's due date, a subscribe button and a closing divider. The caller's
 * modifier sizes and places the whole banner, and the caller's callback handles the button tap. A
 * preview shows the banner with a sample due date under the Portuguese locale.
 */
package com.belvibex.messaging.ui.profile.buyer.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.profile.buyer.BuyersProfileUiData
import com.belvibex.messaging.ui.theme.MessagingTheme
import com.norravia.nexus.button.NexusButton
import com.norravia.nexus.button.NexusButtonType
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText
import java.util.Locale

/**
 * The caller's modifier goes only on the transparent outer Surface; the children start from a
 * fresh Modifier, so outside padding or size never reaches them individually.
 */
@Composable
internal fun FreeTrial(
    modifier: Modifier,
    trial: BuyersProfileUiData.TopLabel.FreeTrial,
    onSubscribeClicked: () -> Unit,
) {
    Surface(modifier = modifier, color = Color.Transparent) {
        // Children are spaced by space8, and the description adds its own space8 bottom padding,
        // so the gap above the button is twice the other gaps.
        Column(
            verticalArrangement = Arrangement.spacedBy(NexusTheme.units.themeSpacingsUnits.space8.valueType.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            FreeTrialLabel()

            NexusText(
                modifier = Modifier
                    .padding(bottom = NexusTheme.units.themeSpacingsUnits.space8.valueType.dp),
                text = stringResource(R.string.buyer_profile_subscribe_description, trial.dueDate),
                style = NexusTheme.typography.paragraphTypography.p2Regular,
                color = NexusTheme.colors.textColors.textGlobalPrimary,
            )

            NexusButton(
                type = NexusButtonType.SecondarySmall(text = stringResource(R.string.buyer_profile_subscribe)),
                onClick = onSubscribeClicked,
            )

            // The divider's 8dp top and bottom padding is added on top of the column's space8
            // spacing.
            Divider(modifier = Modifier.padding(top = 8.dp, bottom = 8.dp))
        }
    }
}

/**
 * A small green box with rounded corners and space4 padding on every side.
 */
@Composable
private fun FreeTrialLabel() {
    Box(
        modifier = Modifier.background(
            color = colorResource(id = R.color.ds_color_primary_green),
            shape = RoundedCornerShape(4.dp),
        )
            .padding(
                horizontal = NexusTheme.units.themeSpacingsUnits.space4.valueType.dp,
                vertical = NexusTheme.units.themeSpacingsUnits.space4.valueType.dp,
            ),
    ) {
        NexusText(
            text = stringResource(R.string.buyer_profile_experiment_free).uppercase(Locale.ROOT),
            style = NexusTheme.typography.paragraphTypography.p4Regular,
            color = colorResource(id = R.color.white),
        )
    }
}

@Composable
@Preview(locale = "pt")
private fun FreeTrialPreview() {
    val trial = BuyersProfileUiData.TopLabel.FreeTrial(dueDate = "31/12")

    MessagingTheme {
        Surface {
            // The trailing lambda is onSubscribeClicked, so a tap in the preview does nothing.
            FreeTrial(modifier = Modifier, trial = trial) {}
        }
    }
}
