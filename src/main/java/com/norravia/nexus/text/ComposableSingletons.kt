/*
 * Preview lambdas for NexusText, each a full-width column on a white background, padded by the
 * theme's space16 unit. The first shows one sample line for every headline, paragraph and label
 * style in the theme. The second shows only the four headline styles, building each text as an
 * AnnotatedString so that the level prefix carries its own bold span. Both read their styles and
 * units from NexusTheme and pass currentComposer into the a_2 calls, so they work only while being
 * composed.
 */
package com.norravia.nexus.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.test.espresso.contrib.a_2

import com.norravia.nexus.foundations.composetheme.NexusTheme

object ComposableSingletons {
    object TextComponentKt {
        /**
         * Ten rows from top to bottom: H1 to H4 headlines, P1 to P4 paragraphs, then the Ln1 and
         * Ln2 labels. The background comes before the padding in the modifier chain, so the white
         * fill also covers the padded border. The gap between rows is the value from a_2.a wrapped
         * in Dp, and spacedBy with CenterVertically puts that same gap between each pair of rows.
         */
        internal val lambda_1: @Composable () -> Unit = {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(Dp(NexusTheme.units.themeSpacingsUnits.space16.valueType))
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(
                    Dp(a_2.a(NexusTheme, currentComposer, 0)),
                    Alignment.CenterVertically
                )
            ) {
                NexusText(
                    text = "H1 - Headline",
                    textStyle = NexusTheme.typography.headlineTypography.h1Bold
                )
                NexusText(
                    text = "H2 - Headline",
                    textStyle = NexusTheme.typography.headlineTypography.h2Bold
                )
                NexusText(
                    text = "H3 - Headline",
                    textStyle = NexusTheme.typography.headlineTypography.h3Bold
                )
                NexusText(
                    text = "H4 - Headline",
                    textStyle = NexusTheme.typography.headlineTypography.h4Bold
                )
                NexusText(
                    text = "P1 - Paragraph",
                    textStyle = NexusTheme.typography.paragraphTypography.p1Regular
                )
                // P2 and P3 take their style from a_2.c and a_2.B, called with NexusTheme, the
                // current composer and 0, and not from paragraphTypography like P1 and P4.
                // Changing the other paragraph rows does not change these two.
                NexusText(
                    text = "P2 - Paragraph",
                    textStyle = a_2.c(NexusTheme, currentComposer, 0)
                )
                NexusText(
                    text = "P3 - Paragraph",
                    textStyle = a_2.B(NexusTheme, currentComposer, 0)
                )
                NexusText(
                    text = "P4 - Paragraph",
                    textStyle = NexusTheme.typography.paragraphTypography.p4Regular
                )
                // The label rows use the bold variants, like the headlines. The paragraph rows
                // that read paragraphTypography directly use the regular variants.
                NexusText(
                    text = "Ln1 - Label",
                    textStyle = NexusTheme.typography.labelTypography.ln1Bold
                )
                NexusText(
                    text = "Ln2 - Label",
                    textStyle = NexusTheme.typography.labelTypography.ln2Bold
                )
            }
        }

        /**
         * Uses the same column setup as lambda_1, so the padding and spacing match between the two
         * previews. Only the four headline styles are shown here, with styled text in place of
         * plain strings.
         */
        internal val lambda_2: @Composable () -> Unit = {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(Dp(NexusTheme.units.themeSpacingsUnits.space16.valueType))
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(
                    Dp(a_2.a(NexusTheme, currentComposer, 0)),
                    Alignment.CenterVertically
                )
            ) {
                NexusText(
                    text = AnnotatedString.Builder().apply {
                        // withStyle pushes the bold SpanStyle, runs the block and then pops the
                        // style, so only the text appended inside the block carries the span. For
                        // example, "H1 - Headline" gets the span over characters 0 until 2.
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append("H1")
                        }
                        // This append comes after withStyle has returned, so the suffix gets only
                        // the base textStyle and no added span.
                        append(" - Headline")
                    }.toAnnotatedString(),
                    textStyle = NexusTheme.typography.headlineTypography.h1Bold
                )
                NexusText(
                    text = AnnotatedString.Builder().apply {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append("H2")
                        }
                        append(" - Headline")
                    }.toAnnotatedString(),
                    textStyle = NexusTheme.typography.headlineTypography.h2Bold
                )
                NexusText(
                    text = AnnotatedString.Builder().apply {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append("H3")
                        }
                        append(" - Headline")
                    }.toAnnotatedString(),
                    textStyle = NexusTheme.typography.headlineTypography.h3Bold
                )
                // Same pattern for H4. The textStyle argument still sets the base style for the
                // whole string, and the span's weight applies on top of it.
                NexusText(
                    text = AnnotatedString.Builder().apply {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append("H4")
                        }
                        append(" - Headline")
                    }.toAnnotatedString(),
                    textStyle = NexusTheme.typography.headlineTypography.h4Bold
                )
            }
        }
    }
}
