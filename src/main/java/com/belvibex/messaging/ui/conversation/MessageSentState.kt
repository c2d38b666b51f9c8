/*
 * Reducer that empties the uploaded media by storing an empty upload-status list, wrapped by
 * consumable(), and keeps all other state.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.infrastructure.media.MediaService
import com.belvibex.messaging.utils.udf.consumable

internal class MessageSentState :
    (ConversationState) -> ConversationState {

    override fun invoke(state: ConversationState): ConversationState =
        state.copy(
            uploadedMedia = emptyList<MediaService.UploadStatus>().consumable()
        )
}
