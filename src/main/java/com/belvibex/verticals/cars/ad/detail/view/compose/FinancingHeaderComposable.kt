/*
 * Renders a clickable financing card for the car ad detail screen, with a logo on the left and, on
 * the right, a badge, a "from price per month" title and an underlined prompt.
 * RenderFinancingHeader is the public entry point: it reports the first composition through
 * onRender, then hands the model and click handler to FinancingHeader. FinancingHeader wraps the
 * card in both themes and passes the model down to the title, the only part that reads it. The
 * click handler covers the whole card.
 */
package com.belvibex.verticals.cars.ad.detail.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obrovan.MotorsTheme
import com.belvibex.verticals.cars.R
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText

@Composable
private fun FinancingCardLeftSide() {
    // A null contentDescription makes accessibility services treat the logo as decorative.
    Image(
        painter = painterResource(R.drawable.otomoto_pay_logo),
        contentDescription = null,
        modifier = Modifier.padding(start = 8.dp),
    )
}

@Composable
private fun FinancingCardRightSide(model: FinancingHeaderModel) {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        FinancingBadge(text = stringResource(id = R.string.financing_adpage_section_new_badge))
        FinancingHeaderTitle(model = model)
        FinancingHeaderBottom()
    }
}

/**
 * The card's corner radius and top padding come from theme spacing units, so they follow the theme
 * rather than fixed sizes.
 */
@Composable
private fun FinancingHeader(model: FinancingHeaderModel, onClick: () -> Unit) {
    MotorsTheme {
        Card(
            modifier = Modifier
                .clickable(onClick = onClick)
                .clip(
                    RoundedCornerShape(
                        NexusTheme
                            .units
                            .themeSpacingsUnits
                            .space4
                            .valueType
                            .dp
                    )
                ),
            backgroundColor = NexusTheme
                .colors
                .fieldsColors
                .backgroundBrandFieldsDisabled,
        ) {
            // Horizontal padding is zero here because each side sets its own, the logo with start
            // padding and the right column with horizontal padding.
            Row(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = NexusTheme
                            .units
                            .themeSpacingsUnits
                            .space20
                            .valueType
                            .dp,
                        end = 0.dp,
                        bottom = 8.dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                FinancingCardLeftSide()
                FinancingCardRightSide(model = model)
            }
        }
    }
}

@Composable
private fun FinancingHeaderBottom() {
    // Copies the link text style and forces an underline on top of it, so the prompt is underlined
    // whatever the base style sets.
    val textStyle = NexusTheme.typography.paragraphTypography.p3Link.copy(textDecoration = TextDecoration.Underline)
    Row(horizontalArrangement = Arrangement.Start) {
        NexusText(
            text = stringResource(id = R.string.financing_adpage_section_simulate_financing),
            style = textStyle,
            color = NexusTheme.colors.textColors.textBrandPrimary
        )
    }
}

@Composable
private fun FinancingHeaderTitle(
    model: FinancingHeaderModel
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The month string is split on slashes, and the code expects at least one. For "A/B" and a
        // value of "3542,00", the first text becomes the "from" string, then "3542,00 A", and the
        // second text becomes "/B".
        val monthRaw = stringResource(id = R.string.financing_adpage_section_zl_month)
        val splitMonthRaw = monthRaw.split("/")
        val text = "${stringResource(id = R.string.from)} ${model.value} ${splitMonthRaw.first()}"
        NexusText(
            text = text,
            style = NexusTheme.typography.paragraphTypography.p2Bold,
            color = NexusTheme.colors.textColors.textGlobalPrimary,
        )
        // Only the segment right after the first slash is used, with the slash put back. It is
        // drawn in a smaller regular style next to the bold price.
        val suffixText = "/${splitMonthRaw[1]}"
        NexusText(
            text = suffixText,
            style = NexusTheme.typography.paragraphTypography.p3Regular,
            color = NexusTheme.colors.textColors.textGlobalPrimary,
        )
    }
}

@Preview
@Composable
private fun PreviewFinancingHeader() {
    // Uses a sample value and an empty click handler so the card can be shown without real data.
    FinancingHeader(model = FinancingHeaderModel(value = "3542,00")) {}
}

@Composable
fun RenderFinancingHeader(
    model: FinancingHeaderModel,
    onClick: () -> Unit,
    onRender: () -> Unit,
) {
    // Keying on Unit runs onRender once when this enters composition, not on later recompositions.
    // It runs again only if the header leaves composition and comes back.
    LaunchedEffect(key1 = Unit) {
        onRender()
    }
    FinancingHeader(model = model, onClick = onClick)
}
