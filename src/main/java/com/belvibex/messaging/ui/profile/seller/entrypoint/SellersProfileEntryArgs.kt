/*
 * Carries a Context plus a conversation id and two string user identifiers.
 */
package com.belvibex.messaging.ui.profile.seller.entrypoint

import android.content.Context

data class SellersProfileEntryArgs(
    val context: Context,
    val conversationId: String,
    val userUuid: String,
    val userNumericId: String
)
