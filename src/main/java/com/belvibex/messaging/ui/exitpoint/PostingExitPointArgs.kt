/*
 * Data passed to PostingExitPoint.exit: only the context to start from.
 */
package com.belvibex.messaging.ui.exitpoint

import android.content.Context

data class PostingExitPointArgs(
    val context: Context,
)
