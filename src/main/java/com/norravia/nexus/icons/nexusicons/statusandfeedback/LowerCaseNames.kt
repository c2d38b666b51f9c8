package com.norravia.nexus.icons.nexusicons.statusandfeedback

import androidx.compose.ui.graphics.vector.ImageVector
import com.norravia.nexus.icons.nexusicons.StatusAndFeedbackGroup

/* Lower-case names some callers use for the same icons. */

public val StatusAndFeedbackGroup.error: ImageVector
    get() = Error

public val StatusAndFeedbackGroup.warning: ImageVector
    get() = Warning
