/*
 * Renders a confirmation modal only while a caller-held visibility flag is true, showing a close
 * icon, a centred title and description, and one primary action button. The dialog never hides
 * itself: closing, dismissing and the action are reported through callbacks, and the caller must
 * set the flag to false for the modal to disappear. The preview shows this pattern by keeping the
 * flag in remembered state and clearing it from both callbacks. Sizes and corner radii come from
 * NexusTheme unit values wrapped in Dp.
 */
package com.belvibex.messaging.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import com.belvibex.messaging.ui.theme.MessagingTheme
import com.norravia.nexus.button.NexusButton
import com.norravia.nexus.button.NexusButtonType
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText
import kotlinx.coroutines.launch

/**
 * Stateless: visibility and both outcomes belong to the caller. Both callbacks default to no-ops,
 * so a caller that relies on the defaults gets a dialog that stays open until isShown changes some
 * other way.
 */
@Composable
fun ConfirmationDialog(
    title: String,
    description: String,
    isShown: Boolean,
    onDismiss: () -> Unit = {},
    actionText: String,
    onActionClick: () -> Unit = {},
) {
    // When the flag is false nothing is composed, which removes the Dialog window entirely rather
    // than hiding it.
    if (isShown) {
        // With default dialog properties, a back press or a tap outside the dialog invokes
        // onDismissRequest, so those paths and the close icon share the same callback.
        Dialog(onDismissRequest = onDismiss) {
            Surface(
                shape = RoundedCornerShape(Dp(NexusTheme.units.borderRadiusesUnits.radiusMedium.valueType)),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Dp(NexusTheme.units.themeSpacingsUnits.space16.valueType)),
                    verticalArrangement = Arrangement.Top
                ) {
                    // Inside the Column, align(Alignment.End) moves only this icon to the trailing
                    // edge. The other children keep their top-start placement.
                    IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "close dialog icon",
                        )
                    }
                    // The copied style keeps the theme font but centres the text. fillMaxWidth is
                    // needed so the centring spans the whole dialog width.
                    NexusText(
                        text = title,
                        style = NexusTheme.typography.headlineTypography.h4Bold.copy(textAlign = TextAlign.Center),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = Dp(NexusTheme.units.themeSpacingsUnits.space8.valueType))
                    )
                    NexusText(
                        text = description,
                        style = NexusTheme.typography.paragraphTypography.p1Regular.copy(textAlign = TextAlign.Center),
                        modifier = Modifier
                            .fillMaxWidth()
                    )
                    // The action button only calls onActionClick. Closing the dialog after the
                    // action is left to the caller.
                    NexusButton(
                        modifier = Modifier.padding(
                            horizontal = Dp(NexusTheme.units.themeSpacingsUnits.space32.valueType),
                            vertical = Dp(NexusTheme.units.themeSpacingsUnits.space16.valueType)
                        ),
                        type = NexusButtonType.PrimaryLarge(text = actionText, isExpanded = true),
                        onClick = onActionClick)
                }
            }
        }
    }
}

@Preview
@Composable
fun ConfirmationDialogPreview() {
    // The preview starts with the dialog visible, so it renders open without any interaction.
    var isShown by remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    MessagingTheme {
        Surface(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            Box(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
                // This button sets the flag back to true, so the dialog can be reopened after
                // either callback has closed it.
                NexusButton(
                    modifier = Modifier.align(Alignment.Center),
                    type = NexusButtonType.PrimaryLarge(text = "Show the dialog"),
                    onClick = {
                        scope.launch {
                            isShown = true
                        }
                    }
                )
                // Both callbacks clear the flag, so dismissing or confirming removes the dialog on
                // the next recomposition.
                ConfirmationDialog(
                    title = "Delete conversation",
                    description = "Are you sure you want to delete this conversation?",
                    isShown = isShown,
                    onDismiss = {
                        scope.launch {
                            isShown = false
                        }
                    },
                    actionText = "Delete conversation",
                    onActionClick = {
                        scope.launch {
                            isShown = false
                        }
                    }
                )
            }
        }
    }
}
