package com.norravia.nexus.radio

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.nexus.foundations.composetheme.NexusTheme

/**
 * A themed radio button, filled in the brand colour when [selected]; [onClick] runs on a tap
 * while [enabled] (none: the button only shows the state).
 */
@Composable
fun NexusRadioButton(
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true
) {
    val colors = NexusTheme.colors
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = colors.globalColors.backgroundBrandPrimary,
            unselectedColor = colors.iconColors.iconGlobalPrimary,
            disabledSelectedColor = colors.textColors.textGlobalDisabled,
            disabledUnselectedColor = colors.textColors.textGlobalDisabled
        )
    )
}
