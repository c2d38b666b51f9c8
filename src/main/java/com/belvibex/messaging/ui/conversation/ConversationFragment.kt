/*
 * Shows one conversation and turns each user action into a ConversationIntent set on the intents
 * LiveData, which the view model reads through bindIntents once bind has run in onViewCreated. The
 * view model answers with render for each state and runEffect for one-off effects such as
 * snackbars, sheets and closing. The trade-in and make-offer sheets report back as fragment
 * results on the child fragment manager. List items report clicks through the
 * ConversationRvAdapterEventsReducer methods. hasChanged records whether a success or close effect
 * arrived and is handed to onClose when the fragment is finally removed.
 */
package com.belvibex.messaging.ui.conversation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.participant.ParticipantUIData
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.conversation.rv.ContactReasonSelectionEvents
import com.belvibex.messaging.ui.conversation.rv.ConversationRvAdapter
import com.belvibex.messaging.ui.conversation.rv.ConversationRvAdapterEventsReducer
import com.belvibex.messaging.ui.conversation.rv.LeadQualificationSurveyEvent
import com.belvibex.messaging.ui.conversation.rv.MessageEvents
import com.belvibex.messaging.ui.conversation.rv.OfferEvents
import com.belvibex.messaging.ui.conversation.offer.MakeOfferBottomSheet
import com.belvibex.messaging.ui.conversation.offer.MakeOfferBottomSheetResult
import com.belvibex.messaging.ui.conversation.views.ConversationOptionsBottomMenu
import com.belvibex.messaging.ui.conversation.views.MediaUploadView
import com.belvibex.messaging.ui.conversation.views.OfferReplyConfirmationDialog
import com.belvibex.messaging.ui.exitpoint.SingleAdExitPoint
import com.belvibex.messaging.ui.exitpoint.SingleAdExitPointArgs
import com.belvibex.messaging.ui.profile.UserProfileActivity
import com.belvibex.messaging.ui.profile.UserProfileMode
import com.belvibex.messaging.ui.tradein.TradeInBottomSheet
import com.belvibex.messaging.ui.tradein.TradeInBottomSheetArgs
import com.belvibex.messaging.ui.tradein.TradeInBottomSheetResult
import com.belvibex.messaging.utils.udf.AsyncValue
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * One conversation: its advert card, its messages with date headers, and the message field. Opens
 * an existing conversation by id, or a new one for an advert when there is no id.
 */
class ConversationFragment : Fragment(), ConversationView, ConversationRvAdapterEventsReducer,
    ConversationOptionsBottomMenu.ItemClickListener {

    /**
     * Argument keys of the two create functions, plus the contact reason ids that open a sheet in
     * onContactReasonSelectionEvents.
     */
    companion object {
        private const val ID = "conversation_id"
        private const val AD_ID = "conversation_ad_id"
        private const val EXTERNAL_NAVIGATION = "external_navigation"
        private const val TRADE_IN = "TRADE_IN"
        private const val MAKE_OFFER = "MAKE_OFFER"

        /**
         * Opened from outside the inbox (an advert, a push or the conversation activity).
         */
        fun create(id: String?, adId: String): ConversationFragment = ConversationFragment().apply {
            // EXTERNAL_NAVIGATION true reaches the view model factory. A null id with an advert id
            // leads LoadConversation to a new conversation for that advert.
            arguments = bundleOf(ID to id, AD_ID to adId, EXTERNAL_NAVIGATION to true)
        }

        /**
         * Opened from the inbox list; on close the list is told whether the conversation changed.
         */
        fun create(id: String, onClose: (shouldRefresh: Boolean) -> Unit): ConversationFragment =
            ConversationFragment().apply {
                // No AD_ID is stored, so LoadConversation later gets a null advert id. onClose
                // lives only in the field, not in the arguments, so an instance recreated by the
                // system has no callback.
                arguments = bundleOf(ID to id, EXTERNAL_NAVIGATION to false)
                this.onClose = onClose
            }
    }

    /**
     * Set by AndroidSupportInjection in onAttach. Being lateinit, reading it before then throws.
     */
    @Inject
    lateinit var viewModelFactory: ConversationViewModel.Factory

    @Inject
    lateinit var singleAdExitPoint: SingleAdExitPoint

    /**
     * Lazy, so the injected factory and the arguments are read only on first use, which is the
     * bind call in onViewCreated. ViewModelProvider gives this fragment the same instance across
     * recreations of its view.
     */
    val viewModel: ConversationViewModel by lazy {
        ViewModelProvider(
            this,
            ConversationViewModelProvideFactory(
                viewModelFactory,
                requireArguments().getBoolean(EXTERNAL_NAVIGATION),
            ),
        )[ConversationViewModel::class.java]
    }

    /**
     * The single channel from the fragment to the view model. Each assignment uses setValue, so it
     * must run on the main thread, and an observer that is not active sees only the latest value.
     */
    val intents = MutableLiveData<ConversationIntent>()

    /**
     * Set only by the inbox create function and called with hasChanged in onDestroy.
     */
    private var onClose: ((Boolean) -> Unit)? = null
    /**
     * Becomes true on a success snackbar, GoToArchivePage or Close, and is never reset.
     */
    private var hasChanged = false
    /**
     * Gets the fragment as its events reducer, so clicks inside list items arrive in onTextEvent,
     * onOfferEvent, onContactReasonSelectionEvents and onLeadQualificationSurveyEvent.
     */
    private val adapter = ConversationRvAdapter(this)

    /**
     * Assigned in onViewCreated. render reads them, so it may only run after that.
     */
    private lateinit var progress: ProgressBar
    private lateinit var messageInput: EditText
    private lateinit var sendButton: Button
    private lateinit var confirmationDialog: ComposeView
    private lateinit var mediaList: LinearLayout

    /** The browsed files are uploaded at once; finished uploads go with the next message. */
    private val pickFiles = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) intents.value = ConversationIntent.UploadMedia(uris = uris, touchPoint = ConversationAttachmentTouchPointButton.BROWSE_FILE)
    }

    /**
     * Injection comes before super.onAttach so the injected fields are set before any later
     * lifecycle step reads them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_conversation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress = view.findViewById(R.id.progress)
        messageInput = view.findViewById(R.id.messageInput)
        sendButton = view.findViewById(R.id.sendBtn)
        confirmationDialog = view.findViewById(R.id.confirmationDialog)
        mediaList = view.findViewById(R.id.mediaList)
        view.findViewById<View>(R.id.attachBtn).setOnClickListener {
            viewModel.tracker.trackAddAttachmentClick(viewModel.currentState, ConversationAttachmentTouchPointButton.BROWSE_FILE)
            pickFiles.launch("*/*")
        }
        // A plain vertical list, filled by submitList in render.
        view.findViewById<RecyclerView>(R.id.messages).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ConversationFragment.adapter
        }
        // The single menu item opens the actions sheet, and the listener consumes every menu click
        // by returning true. A tap on the toolbar itself opens the other side's profile.
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            menu.add(0, R.id.conversation_action_menu, 0, R.string.conversation_more_options)
            setOnMenuItemClickListener { showActions(); true }
            setOnClickListener { openProfile() }
        }
        // The advert card is drawn with Compose from AdCardContent, which receives this fragment.
        view.findViewById<ComposeView>(R.id.adCard).setContent { AdCardContent(this)() }
        // Reports every edit, including the clearing after a send. The text is null only when the
        // editable is null.
        messageInput.doAfterTextChanged { intents.value = ConversationIntent.MessageTextChanged(it?.toString()) }
        // SendMessage carries the text read before the field is cleared. Clearing then triggers
        // doAfterTextChanged, so a MessageTextChanged with empty text follows.
        sendButton.setOnClickListener {
            intents.value = ConversationIntent.SendMessage(messageInput.text.toString())
            messageInput.text = null
        }

        // A proposal from the trade-in sheet goes out as the first message; a dismissed sheet sends nothing.
        childFragmentManager.setFragmentResultListener(TradeInBottomSheet.FRAGMENT_RESULT_KEY, viewLifecycleOwner) { _, result ->
            result.getParcelable<TradeInBottomSheetResult>(TradeInBottomSheetResult.BUNDLE_KEY)?.let {
                // The text typed in the message field goes out with the vehicle information, and
                // the field is cleared as for a normal send.
                intents.value = ConversationIntent.SendTradeIn(messageInput.text.toString(), it.vehicleInformation)
                messageInput.text = null
            }
        }

        // An offer from the make-offer sheet goes out as the first message; a dismissed sheet sends nothing.
        childFragmentManager.setFragmentResultListener(MakeOfferBottomSheet.FRAGMENT_RESULT_KEY, viewLifecycleOwner) { _, result ->
            result.getParcelable<MakeOfferBottomSheetResult>(MakeOfferBottomSheetResult.BUNDLE_KEY)?.let {
                // As for trade-in, the typed text goes out with the offer, then the field is
                // cleared.
                intents.value = ConversationIntent.SendOffer(messageInput.text.toString(), it.offer)
                messageInput.text = null
            }
        }

        // Bound to the view's lifecycle, so observation ends with this view and starts again for a
        // new one.
        viewModel.bind(viewLifecycleOwner, this)
        // Only the first creation posts LoadConversation. After a recreation with saved state, no
        // second load is posted.
        if (savedInstanceState == null) {
            val args = requireArguments()
            // Either value may be null: the id for a new conversation, or the advert id when the
            // fragment was opened from the inbox.
            intents.value = ConversationIntent.LoadConversation(args.getString(ID), args.getString(AD_ID))
        }
    }

    /**
     * isRemoving is true only when the fragment is really removed, not when it is destroyed for a
     * configuration change, so onClose runs once per close.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isRemoving) onClose?.invoke(hasChanged)
    }

    override fun bindIntents(): LiveData<ConversationIntent> = intents

    override fun render(state: ConversationState) {
        // The progress bar shows only while the conversation is Loading.
        progress.isVisible = state.conversation is AsyncValue.Loading
        (state.conversation as? AsyncValue.Success<Conversation?>)?.data?.let {
            // Reached only for a Success with a non-null conversation. Any other value leaves the
            // list and the title as they were.
            adapter.submitList(it.messages)
            requireView().findViewById<Toolbar>(R.id.toolbar).title = it.participant.displayName
        }
        // Whether sending is possible is decided by the view model, not by the text field here.
        sendButton.isEnabled = state.isSendButtonEnabled
        // The attachment row is rebuilt only when consume() gives a list. All views are removed,
        // then one MediaUploadView is added per status, and its clear button calls
        // removeMediaById.
        state.uploadedMedia.consume()?.let { media ->
            mediaList.removeAllViews()
            media.forEach { status ->
                mediaList.addView(MediaUploadView(requireContext()).apply { setStatus(status); onClearBtnClick = viewModel::removeMediaById })
            }
        }
        // The confirmation dialog's content is set again on every render from the current state.
        confirmationDialog.setContent { ConfirmationDialogContent(state, this)() }
    }

    override fun runEffect(effect: ConversationEffects) {
        when (effect) {
            is ConversationEffects.ShowErrorSnackbar -> Snackbar.make(requireView(), effect.messageId, Snackbar.LENGTH_SHORT).show()
            is ConversationEffects.ShowSuccessSnackbar -> {
                // A successful action counts as a change, which onClose reports to the inbox.
                hasChanged = true
                Snackbar.make(requireView(), effect.messageId, Snackbar.LENGTH_SHORT).show()
            }
            is ConversationEffects.OpenAd ->
                singleAdExitPoint.exit(SingleAdExitPointArgs(requireContext(), effect.adId, false))
            is ConversationEffects.OpenMakeOffer ->
                MakeOfferBottomSheet.show(childFragmentManager, effect.advertUIData, effect.recipient, effect.offerData)
            is ConversationEffects.DeleteCapturedImageLocally -> Unit
            // Both end the screen and count as a change, so an inbox opener is told to refresh.
            ConversationEffects.GoToArchivePage, ConversationEffects.Close -> {
                hasChanged = true
                close()
            }
        }
    }

    /**
     * The actions offered for the loaded conversation, each labelled for its current state.
     */
    private fun showActions() {
        // Nothing opens until a conversation has loaded.
        val conversation = (viewModel.currentState.conversation as? AsyncValue.Success<Conversation?>)?.data ?: return
        // Five items, each labelled by the current flag: hasUnreadMessage true gives mark read,
        // false gives mark unread. The choice comes back in onItemClick.
        ConversationOptionsBottomMenu.newInstance().apply {
            listener = this@ConversationFragment
            items = listOf(
                ConversationOptionsBottomMenu.Item(
                    R.id.conversation_action_mark_read_unread,
                    labelRes = if (conversation.hasUnreadMessage) R.string.messaging_action_mark_read else R.string.messaging_action_mark_unread,
                ),
                ConversationOptionsBottomMenu.Item(
                    R.id.conversation_action_favorite,
                    labelRes = if (conversation.isFavorite) R.string.messaging_action_unfavorite else R.string.messaging_action_favorite,
                ),
                ConversationOptionsBottomMenu.Item(
                    R.id.conversation_action_archive,
                    labelRes = if (conversation.isArchive) R.string.messaging_action_unarchive else R.string.messaging_action_archive,
                ),
                ConversationOptionsBottomMenu.Item(
                    R.id.conversation_action_block,
                    labelRes = if (conversation.hasBlockedParticipant) R.string.messaging_action_unblock else R.string.messaging_action_block,
                ),
                ConversationOptionsBottomMenu.Item(R.id.conversation_action_delete, labelRes = R.string.messaging_action_delete),
            )
        }.show(childFragmentManager, ConversationOptionsBottomMenu.TAG)
    }

    /**
     * Maps the chosen item to its intent. An unknown id returns before anything is posted.
     */
    override fun onItemClick(id: Int) {
        intents.value = when (id) {
            R.id.conversation_action_mark_read_unread -> ConversationIntent.MarkAsReadUnreadClicked
            R.id.conversation_action_favorite -> ConversationIntent.FavoriteClicked
            R.id.conversation_action_archive -> ConversationIntent.ArchiveClicked
            R.id.conversation_action_block -> ConversationIntent.BlockUserClicked
            R.id.conversation_action_delete -> ConversationIntent.DeleteClicked
            else -> return
        }
    }

    /**
     * The toolbar (the other side's name) opens their profile: the seller's to a buyer, the buyer's to a seller when
     * the buyer has one.
     */
    private fun openProfile() {
        // Like showActions, this needs a loaded conversation.
        val conversation = (viewModel.currentState.conversation as? AsyncValue.Success<Conversation?>)?.data ?: return
        val participant = conversation.participant
        val mode = when {
            participant.type == ParticipantUIData.Type.SELLER -> UserProfileMode.SELLER
            participant.buyersProfile != null -> UserProfileMode.BUYER
            else -> return
        }
        // The profile screen gets the conversation id, both participant ids and the chosen mode.
        UserProfileActivity.start(requireContext(), conversation.id, participant.id, participant.numericId, mode)
    }

    /**
     * With entries on the parent's back stack, one is popped. With none, for example when this
     * fragment was added without a back stack entry, the activity finishes.
     */
    private fun close() {
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * An image click opens the photo at pos, and a pos outside the list gives null and does
     * nothing. A document click hands the download to the media service and returns at once.
     */
    override fun onTextEvent(event: MessageEvents) {
        val url = when (event) {
            is MessageEvents.ImageClick -> event.photos.getOrNull(event.pos)
            is MessageEvents.DocumentClick -> return viewModel.mediaService.downloadDocument(event.attachment.url, event.attachment.name)
        } ?: return
        // The url is opened by whichever app handles an ACTION_VIEW intent for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onOfferEvent(event: OfferEvents) {
        when (event) {
            is OfferEvents.ReplyClick -> {
                // The chosen reply option is posted first, then the dialog shows the offer as
                // amount and currency, for example 1500 EUR. Confirming posts SendOfferReply, and
                // going back posts OfferButtonClicked again with a null option.
                intents.value = ConversationIntent.OfferButtonClicked(event.offer, event.replyOption)
                val offer = "${event.offer.offer.amount} ${event.offer.offer.currency}"
                OfferReplyConfirmationDialog.newInstance(event.replyOption, offer).apply {
                    onConfirm = { intents.value = ConversationIntent.SendOfferReply(it) }
                    onBack = { intents.value = ConversationIntent.OfferButtonClicked(event.offer, null) }
                }.show(childFragmentManager, OfferReplyConfirmationDialog.TAG)
            }
        }
    }

    override fun onContactReasonSelectionEvents(event: ContactReasonSelectionEvents) {
        when (event) {
            is ContactReasonSelectionEvents.ContactReasonChecked -> {
                // Needs a loaded conversation. Only the first ContactReasonSelection item is
                // updated. When there is none, indexOfFirst gives -1, getOrNull gives null and
                // nothing happens.
                val conversation = (viewModel.currentState.conversation as? AsyncValue.Success<Conversation?>)?.data ?: return
                val index = conversation.messages.indexOfFirst { it is MessageListItem.ContactReasonSelection }
                val item = conversation.messages.getOrNull(index) as? MessageListItem.ContactReasonSelection ?: return
                val newValue = item.copy(
                    contactReasonMessageUiData = item.contactReasonMessageUiData.copy(selectedContactReason = event.contactReason)
                )
                // The new state carries the conversation, the chosen reason, the item's position
                // in messages and the updated item.
                viewModel.setState(ContactReasonSelectionState(conversation, event.contactReason, index, newValue))
                // The trade-in reason asks for the buyer's car in the trade-in sheet.
                if (event.contactReason.id == TRADE_IN) conversation.advertData?.let {
                    TradeInBottomSheet.show(childFragmentManager, TradeInBottomSheetArgs(it, conversation.participant))
                }
                // The make-offer reason opens the make-offer sheet.
                if (event.contactReason.id == MAKE_OFFER) conversation.advertData?.let {
                    // sendOpenMakeOffer runs in the view model's scope with an empty offer data
                    // map, and only when the conversation has advert data.
                    viewModel.viewModelScope.launch { viewModel.sendOpenMakeOffer(it, conversation, emptyMap()) }
                }
            }
        }
    }

    /**
     * A survey answer is passed on as LeadQualificationClicked with the item's lead qualification.
     */
    override fun onLeadQualificationSurveyEvent(event: LeadQualificationSurveyEvent) {
        when (event) {
            is LeadQualificationSurveyEvent.SurveyButtonClicked ->
                intents.value = ConversationIntent.LeadQualificationClicked(event.leadQualification)
        }
    }
}
