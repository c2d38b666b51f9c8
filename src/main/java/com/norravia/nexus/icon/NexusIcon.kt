package com.norravia.nexus.icon

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.AbstractComposeView
import com.norravia.nexus.foundations.composetheme.NexusTheme

/**
 * This class describes the Android View variant of the Nexus icon component.
 */
class NexusIcon @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defaultStyle: Int = 0
) :
    AbstractComposeView(context, attributes, defaultStyle) {

    /**
     * The image vector that will be displayed by this component.
     */
    var imageVector: ImageVector? by mutableStateOf(null)

    /**
     * This property allows to set a custom icon color, either as a token or a standard Compose color.
     */
    var tint: Color? by mutableStateOf(null)

    /**
     * The size of the NexusIcon. Defaults to medium.
     */
    var size: IconSize by mutableStateOf(NexusIconSizes.square.medium)

    @Composable
    override fun Content() {
        // Renders nothing until imageVector is set. The properties are Compose state, so assigning
        // them later triggers recomposition.
        imageVector?.let {
            // A null tint falls back to the theme's global primary icon colour. This View defaults
            // to the square medium size, unlike the wide medium default in NexusIconParameters.
            NexusIcon(
                NexusIconParameters(
                    imageVector = it,
                    contentDescription = contentDescription?.toString(),
                    tint = tint
                        ?: NexusTheme.colors.iconColors.iconGlobalPrimary,
                    size = size
                )
            )
        }
    }
}
