/*
 * Static entry point that passes theme properties to Theme.Companion.init and returns its boolean
 * result.
 */
package com.norravia.nexus.foundations.theme;

public abstract class ThemeInitializer {
    public static final boolean initTheme(final ThemeInitProperties properties) {
        return Theme.Companion.init(properties);
    }

    static {
        Theme.Companion companion = Theme.Companion;
    }
}
