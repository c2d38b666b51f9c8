package com.norravia.nexus.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.norravia.nexus.foundations.composetheme.NexusTheme

/**
 * Shows [text] in a theme text style; by default the P1 regular paragraph style in the theme's
 * primary text colour.
 */
@Composable
fun NexusText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = NexusTheme.typography.paragraphTypography.p1Regular,
    color: Color = NexusTheme.colors.textColors.textGlobalPrimary,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE
) {
    Text(
        text = text,
        modifier = modifier,
        style = style,
        color = color,
        textAlign = textAlign ?: TextAlign.Unspecified,
        overflow = overflow,
        maxLines = maxLines
    )
}
