package com.norravia.nexus.icons.nexusicons.navigation

import androidx.compose.ui.graphics.vector.ImageVector
import com.norravia.nexus.icons.nexusicons.NavigationGroup

/* Lower-case names some callers use for the same icons. */

public val NavigationGroup.close: ImageVector
    get() = Close

public val NavigationGroup.chevronLeft: ImageVector
    get() = ChevronLeft
