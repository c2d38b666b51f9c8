/*
 * Process-wide light/dark theme holder; setTheme is the only outside way to change it, and each
 * change is pushed to registered listeners.
 */
package com.norravia.nexus.tokens.manager

object DarkThemeManager {

    private val listeners: MutableSet<ThemeChangedListener> = mutableSetOf()

    var theme: ThemeType = ThemeType.LIGHT
        /**
         * Listeners are notified on every assignment, even when the new value equals the old one.
         */
        private set(value) {
            field = value
            listeners.forEach {
                it.onThemeChanged(value)
            }
        }

    fun addListener(listener: ThemeChangedListener) {
        listeners.add(listener)
    }

    fun removeListeners(listener: ThemeChangedListener) {
        listeners.remove(listener)
    }

    fun setTheme(isDarkTheme: Boolean) {
        theme = if (isDarkTheme)
            ThemeType.DARK
        else
            ThemeType.LIGHT
    }
}
