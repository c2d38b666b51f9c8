/*
 * Drives the conversation screen as a state machine: the view sends ConversationIntent values to
 * onUserIntent, which dispatches them to load, send, reply, media and conversation-action work,
 * mostly inside viewModelScope coroutines. State changes go through setState with named reducer
 * states, and one-shot UI actions leave through sendEffect. Most actions need a successfully
 * loaded conversation, read through loadedConversation, and do nothing otherwise. Tracking calls
 * read currentState at the moment they run, so their order relative to setState decides which
 * state an event reports.
 */
package com.belvibex.messaging.ui.conversation

import androidx.lifecycle.viewModelScope
import com.belvibex.infrastructure.media.MediaService.UploadStatus
import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.conversation.repository.ConversationsRepository
import com.belvibex.messaging.conversation.usecase.GetConversationUseCase
import com.belvibex.messaging.conversation.usecase.SendMessageUseCase
import com.belvibex.messaging.conversation.usecase.SendOfferReplyUseCase
import com.belvibex.messaging.conversation.usecase.UpdateOfferMessageBeingAnsweredToUseCase
import com.belvibex.messaging.leadqualification.usecase.SetLeadQualificationForConversationUseCase
import com.belvibex.messaging.leadqualification.Lead
import com.belvibex.messaging.media.MessagingMediaService
import com.belvibex.messaging.message.MessageInput
import com.belvibex.messaging.message.MessageUiData
import com.belvibex.messaging.message.OfferReplyMessageUiData
import com.belvibex.messaging.profile.buyer.usecase.ShouldShowBuyerProfileToolbarFreeTrialLabelUseCase
import com.belvibex.messaging.tradein.TradeInVehicleInformation
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.conversation.onboarding.usecase.ShouldShowBuyerProfileTooltipUseCase
import com.belvibex.messaging.ui.di.IoDispatcher
import com.belvibex.messaging.ui.di.MainDispatcher
import com.belvibex.messaging.ui.onboarding.usecase.StoreTooltipImpressionUseCase
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.messaging.utils.udf.StateViewModel
import com.belvibex.messaging.utils.udf.StateView
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The screen contract: ConversationIntent values come in, and ConversationState and
 * ConversationEffects go out.
 */
typealias ConversationView = StateView<ConversationIntent, ConversationState, ConversationEffects>

/**
 * externalNavigation is supplied per instance through the assisted Factory. Every other dependency
 * is injected.
 */
class ConversationViewModel @AssistedInject constructor(
    internal val tracker: ConversationTracker,
    internal val repo: ConversationsRepository,
    internal val mediaService: MessagingMediaService,
    internal val getConversationUseCase: GetConversationUseCase,
    private val sendMessageUseCase: SendMessageUseCase,
    internal val updateOfferMessageBeingAnsweredToUseCase: UpdateOfferMessageBeingAnsweredToUseCase,
    private val sendOfferReplyUseCase: SendOfferReplyUseCase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    internal val shouldShowBuyerProfileToolbarFreeTrialLabelUseCase: ShouldShowBuyerProfileToolbarFreeTrialLabelUseCase,
    private val shouldShowBuyerProfileTooltipUseCase: ShouldShowBuyerProfileTooltipUseCase,
    private val storeTooltipImpressionUseCase: StoreTooltipImpressionUseCase,
    private val setLeadQualificationForConversationUseCase: SetLeadQualificationForConversationUseCase,
    @Assisted private val externalNavigation: Boolean,
) : StateViewModel<ConversationView, ConversationIntent, ConversationEffects, ConversationState>() {

    @AssistedFactory
    interface Factory {
        fun create(externalNavigation: Boolean): ConversationViewModel
    }

    override fun initialState() = ConversationState()

    // Null while the conversation is idle, loading or failed, and also after a successful load
    // that returned no conversation.
    private val loadedConversation: Conversation?
        get() = (currentState.conversation as? AsyncValue.Success<Conversation?>)?.data

    override fun onUserIntent(intent: ConversationIntent) {
        when (intent) {
            is ConversationIntent.LoadConversation -> loadConversation(intent.conversationId, intent.adId)
            is ConversationIntent.SendMessage -> sendMessage(intent.text)
            is ConversationIntent.SendTradeIn -> sendMessage(intent.text, intent.vehicleInformation)
            is ConversationIntent.SendOffer -> sendMessage(intent.text, offer = intent.offer)
            is ConversationIntent.MessageTextChanged -> setState(MessageTextChangedState(intent))
            is ConversationIntent.OfferButtonClicked -> loadedConversation?.let {
                setState(OfferButtonClickedState(intent, this, it))
            }
            is ConversationIntent.UploadMedia -> viewModelScope.launch { uploadMedia(intent) }
            is ConversationIntent.ViewAdClicked -> {
                // Tracked before the effect is sent, so the event carries the state at the moment
                // of the click.
                tracker.trackViewAd(currentState)
                sendEffect(ConversationEffects.OpenAd(intent.adId))
            }
            is ConversationIntent.BuyerProfileTooltipDismissed -> {
                // The dismissal work runs first. Then the impression is stored under the tooltip's
                // onboarding name.
                buyerProfileTooltipDismissedWork(intent)
                storeTooltipImpressionUseCase(intent.tooltip.onboardingTooltip.name)
            }
            is ConversationIntent.SendOfferReply -> sendOfferReply(intent.reply)
            is ConversationIntent.LeadQualificationClicked -> onLoaded {
                // After the qualification is saved, the whole conversation is reloaded, passing
                // through the loading state again.
                setLeadQualificationForConversationUseCase(Lead.Conversation(it.id, intent.qualification))
                loadConversation(it.id, it.advertData?.id)
            }
            ConversationIntent.FavoriteClicked -> onLoaded { markAsFavorite(it) }
            ConversationIntent.MarkAsReadUnreadClicked -> onLoaded { markAsReadUnread(it) }
            ConversationIntent.ArchiveClicked -> onLoaded { archiveConversationWork(it) }
            ConversationIntent.BlockUserClicked -> onLoaded { blockUserWork(it) }
            // Only opens the confirmation dialog. Deletion happens when a DeleteConversation
            // intent arrives.
            ConversationIntent.DeleteClicked -> {
                tracker.trackMessageDeleteClick(currentState)
                setState(DeleteClickedState)
            }
            ConversationIntent.DeleteDismissed -> {
                tracker.trackMessageDeleteUserModalDismiss(currentState)
                setState(DeleteDismissedState)
            }
            // The dialog is closed first, even when no conversation is loaded. Deletion then runs
            // only if one is loaded.
            ConversationIntent.DeleteConversation -> {
                setState(DeleteDismissedState)
                onLoaded { deleteConversation(it) }
            }
        }
    }

    // The conversation is captured before the launch, so the block works on that snapshot even if
    // the state changes meanwhile. Without a loaded conversation nothing is launched.
    private fun onLoaded(block: suspend (Conversation) -> Unit) {
        val conversation = loadedConversation ?: return
        viewModelScope.launch { block(conversation) }
    }

    private fun loadConversation(conversationId: String?, adId: String?) {
        // The loading state is set synchronously, before the request starts, so the view shows
        // progress at once.
        setState(ConversationLoadingState())
        viewModelScope.launch {
            val result = getConversationUseCase(conversationId, adId)
            val conversation = (result as? AsyncValue.Success)?.data
            // The result is stored for success and failure alike. conversation is null whenever
            // the result is not a Success.
            setState(ConversationLoadedState(null, this@ConversationViewModel, conversation, result))
            if (conversation != null) {
                trackLoadedConversation(conversation.isNewConversation, this@ConversationViewModel)
                // The conversation is marked as read only when it has unread messages. The state
                // changes only when the repository call returns true.
                if (conversation.hasUnreadMessage && repo.markConversationAsRead(listOf(conversation.id))) {
                    setState(ConversationMarkedAsReadState(conversation))
                }
                // Null means no tooltip: either the counterpart is not a buyer, or the chosen
                // tooltip was already shown.
                shouldShowBuyerProfileTooltipUseCase(conversation)?.let {
                    trackBuyerProfileTooltip(it, this@ConversationViewModel)
                }
            }
        }
    }

    /**
     * The first message of a new conversation starts it; finished uploads go with the message.
     */
    private fun sendMessage(text: String, tradeIn: TradeInVehicleInformation? = null, offer: BigDecimal? = null) {
        // Nothing is sent, and no sending state is set, without a loaded conversation.
        val conversation = loadedConversation ?: return
        // Only successful uploads become attachments, so uploads that are still pending or that
        // failed are left out of the message.
        val attachments = currentState.uploadedMedia.peek()
            .filterIsInstance<UploadStatus.Success>()
            .map { MessageUiData.Attachment(it.apolloId, it.fileName, MessageUiData.Attachment.parseAttachmentType(it.mime), it.url) }
        // A trade-in takes precedence over an offer, and both always go as first messages; a
        // trade-in carries no attachments. Plain text counts as a first message only in a new
        // conversation. Example: an offer of 1500 in an existing conversation is still sent as
        // MessageInput.First.Offer.
        val message = if (tradeIn != null) {
            MessageInput.First.TradeIn(body = text, vehicleInformation = tradeIn)
        } else if (offer != null) {
            MessageInput.First.Offer(offer = offer, body = text, attachments = attachments)
        } else if (conversation.isNewConversation) {
            MessageInput.First.Text(body = text, attachments = attachments)
        } else {
            MessageInput.Subsequent.Text(body = text, attachments = attachments)
        }
        setState(MessageSendingState())
        viewModelScope.launch {
            // The selected contact reason is read when the coroutine runs, not when the intent
            // arrived.
            val result = sendMessageUseCase(
                SendMessageUseCase.Args(conversation, message, currentState.selectedContactReason),
            )
            when (result) {
                is AsyncValue.Success -> {
                    // The sent state is applied first. Then the conversation returned by the send
                    // replaces the loaded one, so a newly started conversation takes on the
                    // returned data.
                    setState(MessageSentState())
                    setState(ConversationLoadedState(null, this@ConversationViewModel, result.data.conversation, AsyncValue.Success(result.data.conversation)))
                }
                else -> {
                    // Any non-Success result produces the failed state and the generic error
                    // snackbar.
                    setState(MessageSendFailedState())
                    sendEffect(ConversationEffects.ShowErrorSnackbar(R.string.error_default))
                }
            }
        }
    }

    /**
     * On success the conversation shows the reply and no offer stays selected; on failure the old
     * conversation comes back unselected.
     */
    private fun sendOfferReply(reply: OfferReplyMessageUiData.OfferReply) {
        // The reply needs both a loaded conversation and a selected offer. Otherwise it is dropped
        // without feedback.
        val conversation = loadedConversation ?: return
        val offer = currentState.offerBeingAnswered ?: return
        viewModelScope.launch {
            when (val result = sendOfferReplyUseCase(conversation, offer, reply)) {
                is AsyncValue.Success -> {
                    setState(OfferReplySentState)
                    setState(OfferReplyNewConversationState(this@ConversationViewModel, result.data.conversation))
                }
                else -> {
                    setState(OfferReplyOldConversationState(this@ConversationViewModel, conversation))
                    sendEffect(ConversationEffects.ShowErrorSnackbar(R.string.error_default))
                }
            }
        }
    }

    private suspend fun deleteConversation(conversation: Conversation) {
        // Confirmation is tracked before the request, so the event is sent even when deletion
        // fails. Success shows the snackbar and then closes the screen; failure keeps the screen
        // open.
        tracker.trackMessageDeleteUserModalConfirm(currentState)
        if (repo.deleteConversation(listOf(conversation.id))) {
            sendEffect(ConversationEffects.ShowSuccessSnackbar(R.string.messaging_conversation_delete_success))
            sendEffect(ConversationEffects.Close)
        } else {
            sendEffect(ConversationEffects.ShowErrorSnackbar(R.string.error_default))
        }
    }

    fun removeMediaById(id: String) {
        // Removes every upload with this id. An unknown id leaves the list unchanged but still
        // sets the state.
        setState(MediaRemovedState(currentState.uploadedMedia.peek().filterNot { it.id == id }))
    }

    fun updateMediaState(value: UploadStatus, touchPoint: ConversationAttachmentTouchPointButton) {
        // Delegates to applyUploadStatus with this view model and the attachment touch point.
        applyUploadStatus(value, this, touchPoint)
    }
}
