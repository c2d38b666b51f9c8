/*
 * Renders the advert card for a conversation from the fragment's view model state and sends each
 * card click back to that view model as an intent carrying the advert's id.
 */
package com.belvibex.messaging.ui.conversation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.ui.conversation.views.ConversationAdCard
import com.belvibex.messaging.utils.udf.AsyncValue

internal class AdCardContent(
    private val fragment: ConversationFragment,
) {
    @Composable
    operator fun invoke() {
        val asyncConversation by fragment.viewModel.stateAsLiveData.observeAsState()
        // Nothing is drawn unless the conversation has loaded successfully and has advert data. A
        // null, loading or failed state, or a conversation without an advert, returns early.
        val advertData = (asyncConversation?.conversation as? AsyncValue.Success<Conversation>)
            ?.data?.advertData ?: return

        ConversationAdCard(
            advert = advertData,
            onClick = {
                fragment.viewModel
                    .onUserIntent(ConversationIntent.ViewAdClicked(advertData.id))
            },
        )
    }
}
