package com.belvibex.messaging.ui.conversation

private suspend fun ConversationViewModel.uploadMedia(intent: ConversationIntent.UploadMedia) {
    // An empty uri list means the upload comes from intent.file instead.
    if (intent.uris.isEmpty()) {
        mediaService.uploadFlow(intent.file).collect(uploadFileCollector(this, intent))
    } else {
        mediaService.uploadFromUriFlow(intent.uris).collect(uploadFromUriCollector(this, intent))
    }
}
