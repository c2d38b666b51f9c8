package com.norravia.nexus.icons.nexusicons.content

import androidx.compose.ui.graphics.vector.ImageVector
import com.norravia.nexus.icons.nexusicons.ContentGroup

/* Lower-case names some callers use for the same icons. */

public val ContentGroup.attachment: ImageVector
    get() = Attachment
