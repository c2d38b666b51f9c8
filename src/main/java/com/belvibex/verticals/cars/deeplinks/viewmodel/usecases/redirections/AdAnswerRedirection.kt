/*
 * A deep-link redirection for conversation links. It keeps the payload read from the i2 response
 * and a ConversationEntryPoint, and on redirect passes the activity and conversation id to that
 * entry point.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections

import android.app.Activity
import com.belvibex.messaging.ui.conversation.entrypoint.ConversationEntryPoint
import com.belvibex.messaging.ui.conversation.entrypoint.ConversationEntryPointArgs
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingDataConversationIdAlog
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig

/** Opens the linked conversation; without a conversation id nothing opens. */
class AdAnswerRedirection(
    private val data: DeepLinkingDataConversationIdAlog?,
    private val conversationEntryPoint: ConversationEntryPoint
) : DeepLinkingRedirection {

    override fun redirect(activity: Activity, httpConfig: HttpConfig, data: RedirectDataWrapper) {
        // this.data is the i2 payload given at construction, not the redirect parameter of the
        // same name.
        val conversationId = this.data?.conversationId ?: return
        conversationEntryPoint.start(ConversationEntryPointArgs.Existing(activity, conversationId))
    }
}
