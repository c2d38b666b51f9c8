/*
 * Builds a cached list of StatusAndFeedbackGroup's 11 icons and exposes the group as
 * NexusIcons.StatusAndFeedback. The first read of AllIcons stores the list in this file's private
 * __AllIcons, and each later read returns that stored list.
 */
package com.norravia.nexus.icons.nexusicons

import androidx.compose.ui.graphics.vector.ImageVector
import com.norravia.nexus.icons.NexusIcons
import com.norravia.nexus.icons.nexusicons.statusandfeedback.Check
import com.norravia.nexus.icons.nexusicons.statusandfeedback.CheckFilled
import com.norravia.nexus.icons.nexusicons.statusandfeedback.Error
import com.norravia.nexus.icons.nexusicons.statusandfeedback.MoreInfo
import com.norravia.nexus.icons.nexusicons.statusandfeedback.PartyPopper
import com.norravia.nexus.icons.nexusicons.statusandfeedback.QualityMark
import com.norravia.nexus.icons.nexusicons.statusandfeedback.QualityMarkFilled
import com.norravia.nexus.icons.nexusicons.statusandfeedback.QuestionMark
import com.norravia.nexus.icons.nexusicons.statusandfeedback.TickDouble
import com.norravia.nexus.icons.nexusicons.statusandfeedback.TickOne
import com.norravia.nexus.icons.nexusicons.statusandfeedback.Warning

public val StatusAndFeedbackGroup.AllIcons: List<ImageVector>
    get() {
        if (__AllIcons != null) {
            // `!!` is needed because a mutable top-level property can't be smart-cast after the
            // null check.
            return __AllIcons!!
        }
        // The order here differs from the imports: CheckFilled is at index 0 before Check at 1,
        // and QualityMarkFilled is at 5 before QualityMark at 6. Code that indexes into this list
        // depends on that order.
        __AllIcons = listOf(
            StatusAndFeedbackGroup.CheckFilled,
            StatusAndFeedbackGroup.Check,
            StatusAndFeedbackGroup.Error,
            StatusAndFeedbackGroup.MoreInfo,
            StatusAndFeedbackGroup.PartyPopper,
            StatusAndFeedbackGroup.QualityMarkFilled,
            StatusAndFeedbackGroup.QualityMark,
            StatusAndFeedbackGroup.QuestionMark,
            StatusAndFeedbackGroup.TickDouble,
            StatusAndFeedbackGroup.TickOne,
            StatusAndFeedbackGroup.Warning,
        )
        return __AllIcons!!
    }

@Suppress("ObjectPropertyName")
private var __AllIcons: List<ImageVector>? = null

public val NexusIcons.StatusAndFeedback: StatusAndFeedbackGroup
    get() = StatusAndFeedbackGroup
