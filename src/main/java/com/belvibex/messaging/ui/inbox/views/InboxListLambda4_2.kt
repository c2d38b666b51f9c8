/*
 * Singleton callback taking an InboxConversationUiModel and ignoring it; calling it has no effect.
 */
package com.belvibex.messaging.ui.inbox.views

import com.belvibex.messaging.ui.inbox.InboxConversationUiModel

internal object InboxListLambda4_2 : Function1<InboxConversationUiModel, Unit> {
    override fun invoke(it: InboxConversationUiModel) {

    }
}
