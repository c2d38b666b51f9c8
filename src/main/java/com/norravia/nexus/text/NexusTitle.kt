/*
 * Bridges the NexusTitle composable into Android view layouts. Each of the eight public properties
 * is Compose state, and Content forwards all of them unchanged. Setting any one from view code
 * therefore redraws the title and description.
 */
package com.norravia.nexus.text

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norravia.nexus.foundations.theme.Theme

class NexusTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var title: String by mutableStateOf("")
    var description: String by mutableStateOf("")
    var titleType: TitleTypes by mutableStateOf(TitleTypes.Page)
    /**
     * With type Nothing?, null is the only value this property can ever hold.
     */
    var titleOptions: Nothing? by mutableStateOf(null)
    var descriptionOptions: DescriptionOptions by mutableStateOf(DescriptionOptions.Medium)
    /**
     * Unlike NexusText, the theme token is converted with composeUi here at construction, so the
     * property stores a Compose Color directly.
     */
    var titleColor: Color by mutableStateOf(Theme.theme.colorsAccessors.functional.textColors.textGlobalPrimary.composeUi)
    var descriptionColor: Color by mutableStateOf(Theme.theme.colorsAccessors.functional.textColors.textGlobalSecondary.composeUi)
    /**
     * The padding starts at 0.dp, so the text has no horizontal inset until a caller sets one.
     */
    var horizontalPadding: Dp by mutableStateOf(0.dp)

    @Composable
    override fun Content() {
        NexusTitle(
            title = title,
            description = description,
            titleType = titleType,
            titleOptions = titleOptions,
            descriptionOptions = descriptionOptions,
            titleColor = titleColor,
            descriptionColor = descriptionColor,
            horizontalPadding = horizontalPadding
        )
    }
}
