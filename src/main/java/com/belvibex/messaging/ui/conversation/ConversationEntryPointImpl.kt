package com.belvibex.messaging.ui.conversation

import com.belvibex.messaging.ui.conversation.entrypoint.ConversationEntryPoint
import com.belvibex.messaging.ui.conversation.entrypoint.ConversationEntryPointArgs
import javax.inject.Inject

class ConversationEntryPointImpl @Inject constructor() : ConversationEntryPoint {

    /**
     * A new conversation is opened from its advert, an existing one by its id.
     */
    override fun start(args: ConversationEntryPointArgs) {
        when (args) {
            is ConversationEntryPointArgs.New -> ConversationActivity.start(args.context, null, args.advertId)
            is ConversationEntryPointArgs.Existing -> ConversationActivity.start(args.context, args.conversationId)
        }
    }
}
