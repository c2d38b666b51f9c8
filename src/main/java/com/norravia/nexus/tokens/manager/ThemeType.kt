/*
 * Names the two theme variants a theme can take: light and dark.
 */
package com.norravia.nexus.tokens.manager

enum class ThemeType {
    LIGHT,
    DARK
}
