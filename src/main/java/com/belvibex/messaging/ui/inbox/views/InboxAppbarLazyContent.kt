/*
 * Shows a scrollable column of fifty numbered text rows, inset by the padding its caller supplies.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun InboxAppbarLazyContent(contentPadding: PaddingValues) {
    // Padding comes before fillMaxWidth, so the caller's insets shift the rows inward rather than
    // being drawn over.
    LazyColumn(modifier = Modifier.padding(contentPadding).fillMaxWidth()) {
        // The range end is exclusive, so the rows read 0 through 49.
        val items = (0 until 50).toList()
        items(items) { item ->
            Text(item.toString(), modifier = Modifier.fillMaxWidth())
        }
    }
}
