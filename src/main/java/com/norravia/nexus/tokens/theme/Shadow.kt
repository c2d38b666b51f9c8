/*
 * Holds a shadow token's offset, blur, spread, opacity, color string and meta. Its description
 * joins the display name and description with a newline and shows "null" when the description is
 * absent.
 */
package com.norravia.nexus.tokens.theme

import com.norravia.nexus.tokens.designtoken.CoreDesignTokenJunction

data class Shadow(
    val offset: Offset,
    val blur: Float,
    val spread: Float,
    val opacity: Float,
    val color: String,
    val meta: Meta
) : CoreDesignTokenJunction {
    override lateinit var tokenName: String
    override lateinit var tokenGroup: String

    override fun resolveDescription(): String {
        return "${meta.displayName}\n" +
                meta.description
    }
}
