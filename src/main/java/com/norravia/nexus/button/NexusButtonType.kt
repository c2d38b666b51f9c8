package com.norravia.nexus.button

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The kind and content of a [NexusButton]: its colour scheme and size come from the subclass,
 * the label and optional leading icon from the fields. A loading button shows a progress indicator
 * instead of its label and takes no clicks; [isExpanded] makes it fill the available width.
 */
sealed class NexusButtonType(
    val text: String,
    val icon: ImageVector?,
    val isLoading: Boolean,
    val isEnabled: Boolean,
    val isExpanded: Boolean,
    internal val style: Style,
    internal val large: Boolean
) {
    internal enum class Style { PRIMARY, SECONDARY, FLAT }

    class Primary(text: String, icon: ImageVector? = null, isLoading: Boolean = false, isEnabled: Boolean = true, isExpanded: Boolean = false) :
        NexusButtonType(text, icon, isLoading, isEnabled, isExpanded, Style.PRIMARY, false)

    class PrimaryLarge(text: String, icon: ImageVector? = null, isLoading: Boolean = false, isEnabled: Boolean = true, isExpanded: Boolean = false) :
        NexusButtonType(text, icon, isLoading, isEnabled, isExpanded, Style.PRIMARY, true)

    class SecondaryLarge(text: String, icon: ImageVector? = null, isLoading: Boolean = false, isEnabled: Boolean = true, isExpanded: Boolean = false) :
        NexusButtonType(text, icon, isLoading, isEnabled, isExpanded, Style.SECONDARY, true)

    class SecondarySmall(text: String, icon: ImageVector? = null, isLoading: Boolean = false, isEnabled: Boolean = true, isExpanded: Boolean = false) :
        NexusButtonType(text, icon, isLoading, isEnabled, isExpanded, Style.SECONDARY, false)

    class FlatLarge(text: String, icon: ImageVector? = null, isLoading: Boolean = false, isEnabled: Boolean = true, isExpanded: Boolean = false) :
        NexusButtonType(text, icon, isLoading, isEnabled, isExpanded, Style.FLAT, true)
}
