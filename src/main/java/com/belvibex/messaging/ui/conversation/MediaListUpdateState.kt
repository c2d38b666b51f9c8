/*
 * Replaces the state's uploaded media with the given list, wrapped by consumable.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.infrastructure.media.MediaService.UploadStatus
import com.belvibex.messaging.utils.udf.consumable

internal class MediaListUpdateState(
    private val media: List<UploadStatus>
) : (ConversationState) -> ConversationState {

    /**
     * The old list is replaced, not merged, so callers must pass every status they want to keep.
     */
    override fun invoke(it: ConversationState) = it.copy(
        uploadedMedia = media.consumable()
    )
}
