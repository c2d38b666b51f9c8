/*
 * Singleton callback that accepts an InboxConversationUiModel and discards it without doing
 * anything.
 */
package com.belvibex.messaging.ui.inbox.views

import com.belvibex.messaging.ui.inbox.InboxConversationUiModel

internal object InboxListLambda4_3 : Function1<InboxConversationUiModel, Unit> {
    override fun invoke(it: InboxConversationUiModel) {

    }
}
