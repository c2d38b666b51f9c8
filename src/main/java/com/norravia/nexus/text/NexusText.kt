/*
 * Hosts a Compose text element inside classic Android view layouts. Each property is Compose
 * state, so assigning it from view code recomposes Content with the new value.
 */
package com.norravia.nexus.text

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.TextStyle
import com.norravia.nexus.foundations.theme.Theme
import com.norravia.nexus.tokens.theme.Color

class NexusText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var text: String by mutableStateOf("")
    /**
     * The default is read from Theme.theme once, when the view is constructed; later theme changes
     * do not replace it.
     */
    var font: TextStyle by mutableStateOf(Theme.theme.typographyAccessors.functional.paragraphTypography.p1Regular.composeUi)
    var color: Color by mutableStateOf(Theme.theme.colorsAccessors.functional.textColors.textGlobalPrimary)

    @Composable
    override fun Content() {
        // This calls the NexusText composable, not this class. color holds a token Color, so its
        // composeUi form is what gets passed.
        NexusText(text = text, style = font, color = color.composeUi)
    }
}
