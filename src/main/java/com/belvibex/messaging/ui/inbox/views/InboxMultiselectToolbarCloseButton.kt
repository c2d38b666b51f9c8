/*
 * Shows a close icon inside a clickable icon button that runs the supplied callback on each tap.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class InboxMultiselectToolbarCloseButton(private val onClose: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // onClose is passed straight through as the click handler. The icon has no content
        // description.
        IconButton(
            onClick = onClose,
            content = {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        )
    }
}
