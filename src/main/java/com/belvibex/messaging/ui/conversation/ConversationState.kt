/*
 * Immutable screen state for the conversation view model, replaced through setState. Every field
 * has a default, so an empty ConversationState() is the initial state.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.infrastructure.media.MediaService.UploadStatus
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.message.OfferMessageUiData
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.messaging.utils.udf.Consumable
import com.belvibex.messaging.utils.udf.consumable

/**
 * The conversation stays Idle until a load finishes, and a successful load may still hold null.
 * showReasonPicker defaults to null rather than false. The view model reads uploadedMedia with
 * peek.
 */
data class ConversationState(
    val conversation: AsyncValue<Conversation?> = AsyncValue.Idle,
    val showCallBtn: Boolean = false,
    val showFreeTrialLabel: Boolean = false,
    val isSendButtonEnabled: Boolean = false,
    val shouldScrollToTheTop: Boolean = false,
    val offerBeingAnswered: OfferMessageUiData? = null,
    val isOfferReplySent: Boolean = false,
    val showReasonPicker: Boolean? = null,
    val selectedContactReason: ContactReasonUIData? = null,
    val uploadedMedia: Consumable<List<UploadStatus>> = emptyList<UploadStatus>().consumable(),
    val confirmationDialogState: ConversationConfirmationDialogState = ConversationConfirmationDialogState.Absent,
)
