/*
 * Data for SingleAdExitPoint.exit: context, ad id, and whether called from a conversation.
 */
package com.belvibex.messaging.ui.exitpoint

import android.content.Context

data class SingleAdExitPointArgs(
    val context: Context,
    val adId: String,
    val fromConversation: Boolean,
)
