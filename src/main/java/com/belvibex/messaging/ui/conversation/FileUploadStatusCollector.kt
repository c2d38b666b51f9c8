package com.belvibex.messaging.ui.conversation

import com.belvibex.infrastructure.media.MediaService.UploadStatus
import com.belvibex.messaging.ui.conversation.ConversationIntent

import kotlinx.coroutines.flow.FlowCollector

internal class FileUploadStatusCollector(
    private val viewModel: ConversationViewModel,
    private val intent: ConversationIntent.UploadMedia
) : FlowCollector<UploadStatus> {

    /**
     * Same handling as UriUploadStatusCollector: each status is forwarded with the upload intent's
     * touch point.
     */
    override suspend fun emit(value: UploadStatus) {
        // UploadStatus is non-null here, so every emitted status reaches updateMediaState.
        value?.let { viewModel.updateMediaState(value, intent.touchPoint) }
    }

}
