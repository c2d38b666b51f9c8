/*
 * Collects upload statuses from a flow and hands each to the view model's updateMediaState. Each
 * status goes with the touch point of the upload intent that started the upload.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.infrastructure.media.MediaService.UploadStatus
import com.belvibex.messaging.ui.conversation.ConversationIntent

import kotlinx.coroutines.flow.FlowCollector

internal class UriUploadStatusCollector(
    private val viewModel: ConversationViewModel,
    private val intent: ConversationIntent.UploadMedia
) : FlowCollector<UploadStatus> {

    override suspend fun emit(value: UploadStatus) {
        value?.let { viewModel.updateMediaState(value, intent.touchPoint) }
    }

}
