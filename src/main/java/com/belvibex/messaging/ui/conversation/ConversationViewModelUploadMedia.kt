/*
 * Uploads media and passes each status from the upload flow to a collector that holds this view
 * model and the intent.
 */
package com.belvibex.messaging.ui.conversation

internal suspend fun ConversationViewModel.uploadMedia(intent: ConversationIntent.UploadMedia) {
    // An empty URI list means the single file is uploaded instead.
    if (intent.uris.isEmpty()) {
        mediaService.uploadFlow(intent.file).collect(FileUploadStatusCollector(this, intent))
    } else {
        mediaService.uploadFromUriFlow(intent.uris).collect(UriUploadStatusCollector(this, intent))
    }
}
