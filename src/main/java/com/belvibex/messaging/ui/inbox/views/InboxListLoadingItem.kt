/*
 * Draws a circular progress indicator as a lazy list row; as a LazyItemScope extension, it can
 * only be called inside an item block.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Loading indicator shown as a list item while more conversations are fetched.
@Composable
internal fun LazyItemScope.InboxListLoadingItem() {
    // fillMaxWidth followed by wrapContentWidth centers the spinner within the full row width.
    CircularProgressIndicator(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally),
    )
}
