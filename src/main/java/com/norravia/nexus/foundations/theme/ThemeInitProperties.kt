package com.norravia.nexus.foundations.theme

/** What [Theme.init] loads: which theme file. */
interface ThemeInitProperties {
    val themeId: ThemesIds
}

class ThemeInitPropertiesImpl(override val themeId: ThemesIds = ThemesIds.DEFAULT) : ThemeInitProperties
