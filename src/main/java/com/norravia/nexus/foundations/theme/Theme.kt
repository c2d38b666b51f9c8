package com.norravia.nexus.foundations.theme

import com.google.gson.Gson
import com.norravia.nexus.theme.raw.ThemeAccessor
import java.io.InputStreamReader

/**
 * Holds the loaded design theme. [init] reads the theme JSON named by the properties' ThemesIds
 * from the class path into [theme]: at its root or under assets/ (the app's assets, which an APK's
 * class loader serves too).
 */
class Theme {
    companion object {
        lateinit var theme: ThemeAccessor
            private set

        val isInitialized: Boolean
            get() = ::theme.isInitialized

        /** Which theme [theme] holds; null before the first successful [init]. */
        var themeId: ThemesIds? = null
            private set

        /** Loads the theme; false when its file is missing or unreadable, and the old theme stays. */
        @JvmStatic
        fun init(properties: ThemeInitProperties): Boolean {
            val loader = Theme::class.java.classLoader ?: return false
            val stream = loader.getResourceAsStream(properties.themeId.themeName)
                ?: loader.getResourceAsStream("assets/" + properties.themeId.themeName)
                ?: return false
            return try {
                val loaded = InputStreamReader(stream, Charsets.UTF_8).use {
                    Gson().fromJson(it, ThemeAccessor::class.java)
                } ?: return false
                theme = loaded
                themeId = properties.themeId
                true
            } catch (e: RuntimeException) {
                false
            }
        }
    }
}
