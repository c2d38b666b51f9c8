/*
 * Shows a trade-in form in a bottom sheet dialog and runs it as a loop with TradeInViewModel. User
 * actions, such as close, submit and field edits reported by the adapter's reducer, become
 * TradeInIntent values pushed into one SingleLiveEvent, which the view model reads through
 * bindIntents. The view model answers through render(state) and runEffect(effect). The form is
 * requested with a LoadForm intent once the fragment is started, and the returned AsyncValue field
 * list decides between the error view and the recycler list. Results reach the caller through the
 * fragment result API under FRAGMENT_RESULT_KEY, and an open keyboard locks the sheet expanded at
 * full height.
 */
package com.belvibex.messaging.ui.tradein

import android.animation.LayoutTransition
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvibex.messaging.ad.AdvertUIData
import com.belvibex.messaging.category.Category
import com.belvibex.messaging.participant.ParticipantUIData
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.FragmentTradeInBinding
import com.belvibex.messaging.ui.tradein.rv.TradeInAdapter
import com.belvibex.messaging.ui.tradein.rv.TradeInEventReducer
import com.belvibex.messaging.ui.tradein.rv.TradeInNumberFieldEvent
import com.belvibex.messaging.ui.tradein.rv.TradeInPlateFieldEvent
import com.belvibex.messaging.ui.tradein.rv.TradeInSelectFieldEvent
import com.belvibex.messaging.ui.tradein.rv.TradeInTextFieldEvent
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.messaging.utils.udf.SingleLiveEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class TradeInBottomSheet :
    BottomSheetDialogFragment(),
    TradeInStateView {

    companion object {
        const val ARGS = "trade_in_bottom_sheet_args"
        const val FRAGMENT_RESULT_KEY = "TradeInBottomSheet"
        private const val FRAGMENT_TAG = "trade_in_bottom_sheet"

        /**
         * Puts the args into the fragment arguments under ARGS, where onCreateView reads them back
         * with getParcelable, then shows the sheet under FRAGMENT_TAG.
         */
        fun show(fm: FragmentManager, args: TradeInBottomSheetArgs) {
            val bottomSheet = TradeInBottomSheet().apply {
                arguments = bundleOf(
                    ARGS to args
                )
            }
            bottomSheet.show(fm, FRAGMENT_TAG)
        }
    }

    @Inject
    lateinit var vmFactory: TradeInViewModel.Factory

    private lateinit var args: TradeInBottomSheetArgs
    /**
     * The factory lambda reads args, so the first access to viewModel must come after onCreateView
     * has assigned args and injection has set vmFactory; onViewCreated is the first place it is
     * read.
     */
    private val viewModel: TradeInViewModel by viewModels {
        TradeInViewModel.provideFactory(vmFactory, args)
    }

    private lateinit var binding: FragmentTradeInBinding
    /**
     * Single outgoing channel to the view model; each assignment replaces the previous value, so
     * every user action is one write to this event.
     */
    private val intents: SingleLiveEvent<TradeInIntent> = SingleLiveEvent()

    private lateinit var adapter: TradeInAdapter

    /**
     * Looks up the Material sheet container inside the dialog on every access, so it must only be
     * read while the dialog exists.
     */
    private val bottomSheet: FrameLayout
        get() = dialog?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

    private val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
        get() = BottomSheetBehavior.from(bottomSheet)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must run before the lazy viewModel is first read, because its factory needs
        // vmFactory.
        AndroidSupportInjection.inject(this)
        binding = FragmentTradeInBinding.inflate(inflater, container, false)

        // If no arguments bundle holds args, a placeholder args object is built so that the
        // lateinit args is always initialised before the view model factory reads it.
        args = arguments?.getParcelable<TradeInBottomSheetArgs>(ARGS)
            ?: TradeInBottomSheetArgs(
                ad = AdvertUIData("", "", category = Category("", "")),
                participant = ParticipantUIData("", "", "", "")
            )

        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.RoundedBottomSheetDialogTheme
    }

    /**
     * Any way the sheet is dismissed posts an empty result under the shared key, and focus is
     * cleared before the dialog goes away.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val result = Bundle()
        setFragmentResult(FRAGMENT_RESULT_KEY, result)
        clearFocus()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds against the view lifecycle so rendering stops when the view is destroyed, even
        // though the fragment may outlive it.
        viewModel.bind(viewLifecycleOwner, this)

        // Sends LoadForm only once the fragment reaches STARTED, which is after bind has attached
        // the intent stream.
        lifecycleScope.launchWhenStarted {
            intents.value = TradeInIntent.LoadForm
        }

        // setupToolbarBehaviour reads the dialog's sheet container; this works here because
        // DialogFragment builds its dialog before the view is created.
        setupRecyclerView()
        renderSendButton()
        setupToolbarBehaviour()
        renderHeader()
        replaceRootViewTransition()
    }

    override fun render(state: TradeInState) {
        renderForm(state.fieldItems)
    }

    /**
     * The view model decides when to close or drop focus; this only carries those effects out.
     */
    override fun runEffect(effect: TradeInEffect) {
        when (effect) {
            is TradeInEffect.Close -> close(effect)
            is TradeInEffect.ClearFocus -> clearFocus()
        }
    }

    override fun bindIntents(): SingleLiveEvent<TradeInIntent> = intents

    private fun clearFocus() {
        view?.findFocus()?.clearFocus()
    }

    /**
     * A result carrying vehicle data is posted only when the effect holds vehicleInformation;
     * dismiss() runs in both cases and then triggers onDismiss.
     */
    private fun close(effect: TradeInEffect.Close) {
        effect.vehicleInformation?.let {
            val result = Bundle().apply {
                putParcelable(
                    "TradeInBottomSheetResult",
                    TradeInBottomSheetResult(it)
                )
            }
            setFragmentResult(FRAGMENT_RESULT_KEY, result)
        }
        dismiss()
    }

    /**
     * In the error state the list is hidden and sending is disabled, so a form that failed to load
     * cannot be submitted.
     */
    private fun renderErrorOnFields() {
        binding.fieldsRv.visibility = GONE
        binding.errorView.visibility = VISIBLE
        binding.errorView.setMessage(R.string.error_default)
        binding.sendBtn.isEnabled = false
    }

    /**
     * The list adapter diffs the new items against the current ones, so repeated renders with the
     * same fields do not rebuild every row.
     */
    private fun renderFields(fieldItems: List<TradeInFieldItem>) {
        binding.infoBanner.visibility = VISIBLE
        binding.fieldsRv.visibility = VISIBLE
        adapter.submitList(fieldItems)
    }

    /**
     * Failure hides the info banner together with the list, and Success shows both. Any other
     * AsyncValue case leaves the views as they are, so the last shown state stays on screen.
     */
    private fun renderForm(fieldItems: AsyncValue<List<TradeInFieldItem>>) {
        when (fieldItems) {
            is AsyncValue.Failure -> {
                renderErrorOnFields()
                binding.infoBanner.visibility = GONE
            }
            is AsyncValue.Success -> {
                fieldItems.data.let { renderFields(it) }
            }
            else -> Unit
        }
    }

    /**
     * Close goes through the view model rather than dismissing directly, so it can answer with a
     * Close effect.
     */
    private fun renderHeader() {
        binding.closeBtn.setOnClickListener {
            intents.value = TradeInIntent.Close
        }
    }

    private fun renderSendButton() {
        binding.sendBtn.setTitle(R.string.contact_send)
        binding.sendBtn.setOnClickListener {
            intents.value = TradeInIntent.Submit
        }
    }

    /**
     * Animates visibility changes inside parentView without also animating its parents, which
     * would otherwise move the sheet container.
     */
    private fun replaceRootViewTransition() {
        binding.parentView.layoutTransition = LayoutTransition().apply {
            setAnimateParentHierarchy(false)
        }
    }

    /**
     * Plays the title motion to its end state, then sets the sheet container to full height. The
     * layout params are set again so the new height takes effect.
     */
    private fun setupFullHeight(bottomSheet: View) {
        binding.titleMotionLayout.transitionToEnd()
        val layoutParams = bottomSheet.layoutParams
        layoutParams?.height = MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun setupRecyclerView() {
        // Turns every adapter field event into an intent. Focus events keep their hasFocus flag,
        // and only plate fields can send a Clear event, which becomes FieldCleared.
        val reducer = object : TradeInEventReducer {
            override fun onSelectEvent(event: TradeInSelectFieldEvent) {
                when (event) {
                    is TradeInSelectFieldEvent.ValueChanged -> {
                        intents.value =
                            TradeInIntent.FieldValueChanged(event.fieldDefinition)
                    }
                }
            }

            override fun onNumberEvent(event: TradeInNumberFieldEvent) {
                when (event) {
                    is TradeInNumberFieldEvent.FocusChanged -> {
                        intents.value = TradeInIntent.FieldFocusChanged(
                            event.fieldDefinition,
                            event.hasFocus
                        )
                    }
                    is TradeInNumberFieldEvent.ValueChanged -> {
                        intents.value =
                            TradeInIntent.FieldValueChanged(event.fieldDefinition)
                    }
                    is TradeInNumberFieldEvent.Done -> {
                        intents.value =
                            TradeInIntent.FieldDone(event.fieldDefinition)
                    }
                }
            }

            override fun onTextEvent(event: TradeInTextFieldEvent) {
                when (event) {
                    is TradeInTextFieldEvent.FocusChanged -> {
                        intents.value = TradeInIntent.FieldFocusChanged(
                            event.fieldDefinition,
                            event.hasFocus
                        )
                    }
                    is TradeInTextFieldEvent.ValueChanged -> {
                        intents.value = TradeInIntent.FieldValueChanged(
                            event.fieldDefinition
                        )
                    }
                    is TradeInTextFieldEvent.Done -> {
                        intents.value = TradeInIntent.FieldDone(
                            event.fieldDefinition
                        )
                    }
                }
            }

            override fun onPlateEvent(event: TradeInPlateFieldEvent) {
                when (event) {
                    is TradeInPlateFieldEvent.FocusChanged -> {
                        intents.value = TradeInIntent.FieldFocusChanged(
                            event.fieldDefinition,
                            event.hasFocus
                        )
                    }
                    is TradeInPlateFieldEvent.ValueChanged -> {
                        intents.value = TradeInIntent.FieldValueChanged(
                            event.fieldDefinition
                        )
                    }
                    is TradeInPlateFieldEvent.Done -> {
                        intents.value = TradeInIntent.FieldDone(
                            event.fieldDefinition
                        )
                    }
                    is TradeInPlateFieldEvent.Clear -> {
                        intents.value = TradeInIntent.FieldCleared(
                            event.fieldDefinition
                        )
                    }
                }
            }
        }
        // The child fragment manager lets field rows open fragments scoped to this sheet.
        adapter = TradeInAdapter(reducer, childFragmentManager)
        binding.fieldsRv.adapter = adapter
        binding.fieldsRv.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun setupToolbarBehaviour() {
        // Opens fully expanded from the start. The keyboard listener is tied to the view
        // lifecycle, so it is removed when the view is destroyed.
        bottomSheetBehavior.state = STATE_EXPANDED
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner
        ) { isOpen ->
            if (isOpen) {
                // When the keyboard opens, the sheet can no longer be collapsed or dragged.
                // Nothing is undone when the keyboard closes, so the sheet stays at full height
                // from then on.
                bottomSheetBehavior.skipCollapsed = true
                bottomSheetBehavior.isDraggable = false
                setupFullHeight(bottomSheet)
            }
        }
    }
}
