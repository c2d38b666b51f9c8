package com.norravia.nexus.theme.raw

import com.norravia.nexus.tokens.theme.Color
import com.norravia.nexus.tokens.theme.Font
import com.norravia.nexus.tokens.theme.Unit

/** A colour group of the theme; [getAll] lists its colours. */
interface ColorsAccessorsSuperAccessor {
    fun getAll(): List<Color>
}

/** A typography group of the theme; [getAll] lists its fonts. */
interface TypographyAccessorsSuperAccessor {
    fun getAll(): List<Font>
}

/** A units group of the theme (spacings, radiuses, widths); [getAll] lists its units. */
interface UnitsAccessorsSuperAccessor {
    fun getAll(): List<Unit>
}
