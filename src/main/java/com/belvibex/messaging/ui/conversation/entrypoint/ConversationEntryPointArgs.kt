/*
 * Opens a conversation either as a new one for an advert or as an existing one by its id, each
 * with a Context.
 */
package com.belvibex.messaging.ui.conversation.entrypoint

import android.content.Context

sealed interface ConversationEntryPointArgs {
    data class New(val context: Context, val advertId: String) : ConversationEntryPointArgs
    data class Existing(val context: Context, val conversationId: String) :
        ConversationEntryPointArgs
}
