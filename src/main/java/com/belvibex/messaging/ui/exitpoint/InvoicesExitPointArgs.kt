/*
 * Data passed to InvoicesExitPoint.exit: only the context to start from.
 */
package com.belvibex.messaging.ui.exitpoint

import android.content.Context

data class InvoicesExitPointArgs(
    val context: Context,
)
