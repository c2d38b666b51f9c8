/*
 * Shows a bottom sheet where the user enters a price offer for an advert, shown with its image,
 * title and price, and sends it to the advert's dealer. User input is pushed as intents into a
 * SingleLiveEvent that the view model reads through bindIntents, and the view model calls back
 * render with new state and runEffect with one-off effects. Offer limits are requested the first
 * time the state has idle boundaries, and send is enabled only once the offer feedback is known
 * and not below the minimum. Keyboard visibility switches the sheet between a locked full-height
 * mode and a draggable wrap-content mode.
 */
package com.belvibex.messaging.ui.conversation.offer

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.miratra.fadeIn
import com.miratra.toPx
import com.miratra.visible
import com.belvibex.messaging.ad.AdvertUIData
import com.belvibex.messaging.category.Category
import com.belvibex.messaging.offerfeedback.OfferFeedback
import com.belvibex.messaging.offerfeedback.OfferFeedbackBoundaries
import com.belvibex.messaging.participant.ParticipantUIData
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.MakeOfferSheetBinding
import com.belvibex.messaging.ui.views.picasso.RoundedCornersTransformation
import com.belvibex.messaging.utils.exhaustive
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.messaging.utils.udf.SingleLiveEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class MakeOfferBottomSheet : BottomSheetDialogFragment(), MakeOfferStateView {

    /**
     * Filled by AndroidSupportInjection in onCreateView, before anything reads viewModel.
     */
    @Inject
    internal lateinit var vmFactory: MakeOfferViewModel.Factory

    /**
     * Each user action is set here as a new value, so the view model sees intents in the order the
     * UI emits them.
     */
    private val intents = SingleLiveEvent<MakeOfferIntent>()

    /**
     * The factory reads args, so viewModel must not be touched before onCreateView has assigned
     * args; the first access is bind in onViewCreated.
     */
    private val viewModel: MakeOfferViewModel by viewModels {
        MakeOfferViewModel.provideFactory(vmFactory, args)
    }

    private lateinit var binding: MakeOfferSheetBinding
    private lateinit var args: MakeOfferBottomSheetArgs

    companion object {
        const val ARGS = "make_offer_bottom_sheet_args"
        private const val FRAGMENT_TAG = "make_offer_bottom_sheet"
        const val FRAGMENT_RESULT_KEY = "MakeOfferBottomSheet"

        /**
         * Packs advert, dealer and tracking fields into a single parcelable under ARGS and shows a
         * new instance under FRAGMENT_TAG.
         */
        fun show(
            fm: FragmentManager,
            advert: AdvertUIData,
            dealer: ParticipantUIData,
            trackingFields: Map<String, String>
        ) {
            val arguments: Bundle = bundleOf(ARGS to MakeOfferBottomSheetArgs(advert, dealer, trackingFields)
            )
            MakeOfferBottomSheet()
                .apply { this.arguments = arguments }
                .show(fm, FRAGMENT_TAG)
        }
    }

    override fun getTheme(): Int =
        R.style.RoundedBottomSheetDialogTheme

    /**
     * Injection runs here rather than in onAttach, and must finish before the view model is first
     * read.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AndroidSupportInjection.inject(this)

        binding = MakeOfferSheetBinding.inflate(inflater, container, false)
        // Uses the typed getParcelable on API 33 and above and the deprecated untyped one below.
        // Without arguments, args falls back to an advert and dealer with blank fields and an
        // empty tracking map.
        args = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARGS, MakeOfferBottomSheetArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<MakeOfferBottomSheetArgs>(ARGS)
            }
        }
            ?: MakeOfferBottomSheetArgs(
                AdvertUIData(
                    id = "",
                    title = "",
                    category = Category("", ""),
                ),
                ParticipantUIData("", "", "", ""),
                mapOf(),
            )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding to viewLifecycleOwner lets the view model drive render and runEffect only while
        // the view exists.
        viewModel.bind(viewLifecycleOwner, this)

        setupMakeOfferView()
        renderAdvertPreview()
        renderHeader()
        renderButton()

        // Once the sheet reaches the expanded state the header motion layout plays to its end; the
        // keyboard-closed branch below returns it to its start.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.standNameMotionLayout.transitionToEnd()
                }
            }
        })

        // The listener is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner,
        ) { isOpen: Boolean ->
            bottomSheetBehavior.apply {
                if (isOpen) {
                    // With the keyboard open the sheet is stretched to full height, expanded, and
                    // cannot be dragged or stop at the collapsed state.
                    skipCollapsed = true
                    isDraggable = false
                    setupFullHeight(bottomSheet)
                    state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    // With the keyboard closed, dragging and the collapsed state return and the
                    // sheet shrinks back to its content height.
                    skipCollapsed = false
                    isDraggable = true
                    setupWrapContentHeight(bottomSheet)
                    binding.standNameMotionLayout.transitionToStart()
                    state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }

    /**
     * Re-resolved from the dialog's standard Material sheet container on each access.
     */
    private val bottomSheet: FrameLayout
        get() = (dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout)


    /**
     * Looked up again on every use from the current container view.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> get() = BottomSheetBehavior.from(bottomSheet)

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun render(state: MakeOfferState) {
        renderMakeAnOffer(state)
    }

    /**
     * Close is the only effect; exhaustive makes an unhandled new effect type a compile error.
     */
    override fun runEffect(effect: MakeOfferEffect) {
        when (effect) {
            is MakeOfferEffect.Close -> closeAndSendResult(effect)
        }.exhaustive
    }

    override fun bindIntents(): SingleLiveEvent<MakeOfferIntent> = intents

    /**
     * Focus is cleared on the offer field before the dialog goes away.
     */
    override fun dismiss() {
        binding.makeOfferView.clearFocus()
        super.dismiss()
    }

    /**
     * Posts an empty bundle under FRAGMENT_RESULT_KEY on every dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        setFragmentResult(FRAGMENT_RESULT_KEY, Bundle())
        super.onDismiss(dialog)
    }

    /**
     * The offer and its feedback are packed under "MakeOfferBottomSheetResult" in a bundle posted
     * under FRAGMENT_RESULT_KEY, then the sheet is dismissed.
     */
    private fun closeAndSendResult(effect: MakeOfferEffect.Close) {
        val bundle = Bundle().apply {
            putParcelable(
                "MakeOfferBottomSheetResult",
                MakeOfferBottomSheetResult(effect.offer, effect.offerFeedback)
            )
        }
        setFragmentResult(FRAGMENT_RESULT_KEY, bundle)
        dismiss()
    }

    /**
     * The state of the boundaries load decides what the offer field shows: Idle starts the load,
     * Loading shows progress, Failure hides the field, Success fills in the limits.
     */
    private fun renderMakeAnOffer(state: MakeOfferState) {
        when (state.offerFeedbackBoundaries) {
            AsyncValue.Idle -> {
                // Requests boundaries for this advert; the view model is expected to move the
                // state out of Idle so the request is not repeated.
                intents.value = MakeOfferIntent.LoadOfferFeedbackBoundaries(state.advert.id)
                binding.makeOfferView.visible(true)
            }

            AsyncValue.Loading -> {
                binding.makeOfferView.isLoading = true
            }

            is AsyncValue.Failure -> {
                binding.makeOfferView.visible(false)
            }

            is AsyncValue.Success -> {
                binding.makeOfferView.isLoading = false
                // Explicit casts read the minimum offer and the advert currency from the loaded
                // data.
                binding.makeOfferView.minimumOffer = ((state.offerFeedbackBoundaries as AsyncValue.Success<OfferFeedbackBoundaries>).data.boundaries.minimumOffer)
                binding.makeOfferView.currency = (
                    (state.offerFeedbackBoundaries as AsyncValue.Success<OfferFeedbackBoundaries>).data.advertCurrency
                )
                binding.makeOfferView.offerFeedback = state.offerFeedback
                // Example: feedback null gives a disabled button, BELOW_MINIMUM also disables it,
                // and any other feedback value enables it.
                binding.sendBtn.isEnabled =
                    state.offerFeedback != null && state.offerFeedback != OfferFeedback.BELOW_MINIMUM
            }
        }
    }

    private fun setupMakeOfferView() = with(binding.makeOfferView) {
        // The hint is the advert's price amount converted with toInt, so an amount of 1999.99
        // shows as "1999"; a missing price or amount leaves it empty.
        hint = args.advert.price?.amount?.toInt()?.toString().orEmpty()

        onOfferChanged = { price ->
            intents.value = MakeOfferIntent.OfferTextChanged(price)
        }

        // Gaining and losing focus are sent as separate intents so the view model can react to
        // each.
        onFocusChanged = { focusGained ->
            intents.value = if (focusGained) {
                MakeOfferIntent.OfferFieldGainedFocus
            } else {
                MakeOfferIntent.OfferFieldLostFocus
            }
        }

        binding.sendBtn.setOnClickListener {
            if (binding.makeOfferView.hasFocus()) {
                binding.makeOfferView.clearFocus()
            }
        }
    }

    /**
     * Fills the advert preview from args; the view-ad button is hidden in this sheet.
     */
    private fun renderAdvertPreview() = with(args.advert) {
        binding.adPreviewLayout.advertPreview.fadeIn()

        // Title is upper-cased using the device's default locale.
        binding.adPreviewLayout.advertTitle.text = title.uppercase(Locale.getDefault())
        binding.adPreviewLayout.advertPrice.text = price?.label.orEmpty()
        binding.adPreviewLayout.viewAdBtn.visibility = View.GONE

        // With no image URL the image shows a flat grey colour; the same colour is the error
        // fallback when loading fails.
        if (imageUrl == null) {
            binding.adPreviewLayout.advertImage.setImageResource(R.color.ds_color_grey_03)
        } else {
            Picasso.get()
                .load(imageUrl)
                .fit()
                .centerCrop()
                .error(R.color.ds_color_grey_03)
                .transform(RoundedCornersTransformation(4.toPx, 0f))
                .into(binding.adPreviewLayout.advertImage)
        }
    }

    private fun renderHeader() {
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        // The headline and the paragraph are set to the same text built from the dealer's name.
        binding.dealerNameHeadlineTv.text = getString(R.string.contact_reason_make_offer_to, args.dealer.name)
        binding.dealerNameParagraphTv.text = getString(R.string.contact_reason_make_offer_to, args.dealer.name)
    }

    private fun renderButton() {
        binding.sendBtn.animate = true
        binding.sendBtn.setTitle(R.string.contactform_send_message)
        // Every tap sends SendMessage; the view model decides what to do with the current offer.
        binding.sendBtn.setOnClickListener {
            intents.value = MakeOfferIntent.SendMessage
        }
    }

    /**
     * Mirrors setupFullHeight, shrinking the sheet back to the height of its content.
     */
    private fun setupWrapContentHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        bottomSheet.layoutParams = layoutParams
    }
}
