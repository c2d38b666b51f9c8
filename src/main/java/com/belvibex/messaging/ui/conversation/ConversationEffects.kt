package com.belvibex.messaging.ui.conversation

import androidx.annotation.StringRes
import com.belvibex.infrastructure.media.MediaService.UploadStatus
import com.belvibex.messaging.ad.AdvertUIData
import com.belvibex.messaging.participant.ParticipantUIData
import com.belvibex.messaging.utils.udf.BaseEffect

sealed class ConversationEffects : BaseEffect.Effect() {
    data class ShowErrorSnackbar(@StringRes val messageId: Int) : ConversationEffects()

    data class ShowSuccessSnackbar(@StringRes val messageId: Int) : ConversationEffects()

    object GoToArchivePage : ConversationEffects()

    data class OpenAd(val adId: String) : ConversationEffects()

    /**
     * The conversation is gone (deleted): the screen closes.
     */
    object Close : ConversationEffects()

    data class OpenMakeOffer(
        val advertUIData: AdvertUIData,
        val recipient: ParticipantUIData,
        val offerData: Map<String, String>,
    ) : ConversationEffects()

    /**
     * A camera picture is kept on the device only until its upload ends.
     */
    data class DeleteCapturedImageLocally(val status: UploadStatus) : ConversationEffects()
}
