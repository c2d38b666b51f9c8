/*
 * Applies one upload status to the conversation. It sends snackbar and local-cleanup effects,
 * tracks successful uploads, then rewrites the uploaded media list through MediaListUpdateState.
 */
package com.belvibex.messaging.ui.conversation

import android.util.Log
import com.belvibex.infrastructure.media.MediaService.UploadStatus
import com.belvibex.messaging.ui.R

internal fun applyUploadStatus(
    value: UploadStatus,
    viewModel: ConversationViewModel,
    touchPoint: ConversationAttachmentTouchPointButton
) {
    Log.d("ConversationViewModel", "Uploaded status: $value")
    // On Error it returns before the list rewrite, after removing the media by id, so the failed
    // item is not added back. Statuses that are neither Error nor Success send no effects but
    // still update the list.
    when (value) {
        is UploadStatus.Error -> {
            viewModel.sendEffect(
                ConversationEffects.ShowErrorSnackbar(R.string.attachments_error_while_sending)
            )
            viewModel.sendEffect(ConversationEffects.DeleteCapturedImageLocally(value))
            viewModel.removeMediaById(value.id)
            return
        }
        is UploadStatus.Success -> {
            viewModel.sendEffect(ConversationEffects.DeleteCapturedImageLocally(value))
            viewModel.tracker.trackAttachmentSuccess(
                viewModel.currentState,
                touchPoint
            )
        }
        else -> {}
    }
    // Replace any earlier status for the same media id with the new one
    var media = viewModel.currentState.uploadedMedia.peek()
    // Only the first entry with a matching id is dropped, and the new status is appended at the
    // end. For example, [a, b, c] with an update to b becomes [a, c, b].
    media.firstOrNull { it.id == value.id }
        ?.let {
            media = media.minus(it)
        }
    media = media.plus(value)
    viewModel.setState(MediaListUpdateState(media))
}
