/*
 * Holds a Context for opening the inbox and whether a back arrow shows, defaulting to true.
 */
package com.belvibex.messaging.ui.inbox.entrypoint

import android.content.Context

data class InboxEntryPointArgs(
    val context: Context,
    val shouldShowBackArrow: Boolean = true
)
