/*
 * Wraps the Material check box in colours from the current Nexus theme, passing the state,
 * callback, modifier and enabled flag through unchanged.
 */
package com.norravia.nexus.checkbox.normal

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.nexus.foundations.composetheme.NexusTheme

/**
 * A themed check box, filled in the brand colour when [checked]; [onCheckedChange] gets the new
 * state on a tap while [enabled].
 */
@Composable
fun NexusCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val colors = NexusTheme.colors
    // A null onCheckedChange leaves the box drawn but not tappable. A disabled box uses the
    // disabled text colour for both the checked and the unchecked state.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = CheckboxDefaults.colors(
            checkedColor = colors.globalColors.backgroundBrandPrimary,
            uncheckedColor = colors.iconColors.iconGlobalPrimary,
            checkmarkColor = colors.iconColors.iconGlobalInverse,
            disabledCheckedColor = colors.textColors.textGlobalDisabled,
            disabledUncheckedColor = colors.textColors.textGlobalDisabled
        )
    )
}
