/*
 * Builds an action popover. NexusPopoverActions passes NexusPopover a body lambda, and the
 * caller's TooltipState decides when it shows. The body is a padded column with the message above
 * a full-width row of text buttons pushed to the end, with the secondary button drawn only when
 * its label is non-null.
 */
package com.norravia.nexus.popover.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.popover.NexusPopover
import com.norravia.nexus.text.NexusText

/** A popover with [text] and one or two action buttons, shown beside [content] while [state] is shown. */
@Composable
fun NexusPopoverActions(
    text: String,
    primaryActionText: String,
    onPrimaryActionClick: () -> Unit,
    secondaryActionText: String? = null,
    onSecondaryActionClick: () -> Unit = {},
    state: TooltipState,
    content: @Composable () -> Unit
) {
    // The body goes into NexusPopover's anchor slot, which becomes the popover surface's content;
    // content is the element the popover sits beside.
    NexusPopover(
        state = state,
        anchor = {
            NexusPopoverActionsContent(text, primaryActionText, secondaryActionText, onPrimaryActionClick, onSecondaryActionClick)
        },
        content = content
    )
}

/** The popover body: [text], then the secondary action (when given) and the primary one at the end. */
@Composable
fun NexusPopoverActionsContent(
    text: String,
    primaryActionText: String,
    secondaryActionText: String? = null,
    onPrimaryActionClick: () -> Unit = {},
    onSecondaryActionClick: () -> Unit = {}
) {
    val colors = NexusTheme.colors.textColors
    val typography = NexusTheme.typography
    Column(Modifier.padding(NexusTheme.units.themeSpacingsUnits.space16.valueType.dp)) {
        NexusText(text = text, style = typography.paragraphTypography.p3Regular, color = colors.textGlobalInverse)
        // fillMaxWidth together with spacedBy(8.dp, Alignment.End) packs the buttons against the
        // row's end edge with 8 dp between them.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End)) {
            // With a null label the secondary button is left out and onSecondaryActionClick goes
            // unused, so the primary button sits alone at the end.
            if (secondaryActionText != null) {
                TextButton(onClick = onSecondaryActionClick) {
                    NexusText(text = secondaryActionText, style = typography.labelTypography.ln2Bold, color = colors.textGlobalInverse)
                }
            }
            TextButton(onClick = onPrimaryActionClick) {
                NexusText(text = primaryActionText, style = typography.labelTypography.ln2Bold, color = colors.textGlobalInverse)
            }
        }
    }
}
