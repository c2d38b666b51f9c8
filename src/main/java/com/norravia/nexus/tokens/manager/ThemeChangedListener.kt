/*
 * Callback receiving the new theme each time DarkThemeManager's theme is assigned.
 */
package com.norravia.nexus.tokens.manager

interface ThemeChangedListener {

    fun onThemeChanged(themeType: ThemeType)
}
