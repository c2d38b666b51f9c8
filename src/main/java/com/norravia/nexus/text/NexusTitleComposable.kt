package com.norravia.nexus.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norravia.nexus.foundations.composetheme.NexusTheme

/** What a [NexusTitle] heads: the headline style of its title. */
enum class TitleTypes {
    /** The title of a whole page. */
    Page;

    @Composable
    internal fun style(): TextStyle = when (this) {
        Page -> NexusTheme.typography.headlineTypography.h3Bold
    }
}

/** The paragraph style of a [NexusTitle]'s description. */
enum class DescriptionOptions {
    Medium;

    @Composable
    internal fun style(): TextStyle = when (this) {
        Medium -> NexusTheme.typography.paragraphTypography.p2Regular
    }
}

/**
 * A title over an optional description (none when [description] is blank), inset by
 * [horizontalPadding] on both sides.
 */
@Composable
fun NexusTitle(
    title: String,
    modifier: Modifier = Modifier,
    description: String = "",
    titleType: TitleTypes = TitleTypes.Page,
    titleOptions: Nothing? = null,
    descriptionOptions: DescriptionOptions = DescriptionOptions.Medium,
    titleColor: Color = NexusTheme.colors.textColors.textGlobalPrimary,
    descriptionColor: Color = NexusTheme.colors.textColors.textGlobalSecondary,
    horizontalPadding: Dp = 0.dp
) {
    Column(
        modifier = modifier.padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(NexusTheme.units.themeSpacingsUnits.space4.valueType.dp)
    ) {
        NexusText(text = title, style = titleType.style(), color = titleColor)
        if (description.isNotBlank()) {
            NexusText(text = description, style = descriptionOptions.style(), color = descriptionColor)
        }
    }
}
