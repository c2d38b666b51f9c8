package com.norravia.nexus.icons.nexusicons.actionandedition

import androidx.compose.ui.graphics.vector.ImageVector
import com.norravia.nexus.icons.nexusicons.ActionAndEditionGroup

/* Lower-case names some callers use for the same icons. */

public val ActionAndEditionGroup.archive: ImageVector
    get() = Archive
