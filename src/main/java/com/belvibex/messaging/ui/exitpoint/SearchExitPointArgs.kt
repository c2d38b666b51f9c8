/*
 * Data passed to SearchExitPoint.exit: only the context to start from.
 */
package com.belvibex.messaging.ui.exitpoint

import android.content.Context

data class SearchExitPointArgs(
    val context: Context,
)
