/*
 * Theme-aware color token holding light and dark variants plus metadata; its ARGB value and
 * Compose color follow DarkThemeManager's current theme at each read.
 */
package com.norravia.nexus.tokens.theme

import androidx.compose.ui.graphics.Color as ComposePureColor
import com.norravia.nexus.tokens.ComposeUIProviding
import com.norravia.nexus.tokens.designtoken.DesignTokenDescribingJunction
import com.norravia.nexus.tokens.manager.DarkThemeManager
import com.norravia.nexus.tokens.manager.ThemeType

data class Color(
    val light: ColorData,
    val dark: ColorData,
    val meta: Meta
) : DesignTokenDescribingJunction<Int>, ComposeUIProviding<ComposePureColor> {

    /**
     * Set after construction; being outside the primary constructor, it is ignored by equals,
     * hashCode and copy.
     */
    override lateinit var tokenGroup: String

    override lateinit var tokenName: String

    override val valueType: Int
        get() = when (DarkThemeManager.theme) {
            ThemeType.DARK -> dark.valueType
            ThemeType.LIGHT -> light.valueType
        }

    override val composeUi: ComposePureColor
        get() = ComposePureColor(valueType)

    /**
     * Builds four lines: display name, description, then the light and dark hex values with a '#'
     * prefix.
     */
    override fun resolveDescription(): String {
        return "${meta.displayName}\n" +
            "${meta.description}\n" +
            "Light: #${light.hex}\n" +
            "Dark: #${dark.hex}"
    }
}
