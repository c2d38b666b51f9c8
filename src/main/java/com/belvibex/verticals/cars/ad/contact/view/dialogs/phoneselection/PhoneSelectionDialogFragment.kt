/*
 * Shows a bottom sheet listing phone numbers that the user cannot cancel, and lets a view model
 * decide what each tap means. Taps on the list and the close button become intents in one
 * SingleLiveEvent, which the view model reads through bindIntents after bind runs in
 * onViewCreated. The view model answers through render, which refreshes the list, and through
 * runEffect, whose Close effect posts a fragment result and dismisses the sheet. The starting
 * state comes from the parcelable args that newInstance stores in the arguments bundle.
 */
package com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.FragmentPhoneSelectionDialogListDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvibex.messaging.utils.udf.SingleLiveEvent
import com.evtavia.udf.exhaustive
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PhoneSelectionDialogFragment
    : BottomSheetDialogFragment(), PhoneSelectionView {

    private lateinit var adapter: PhoneItemAdapter
    private lateinit var binding: FragmentPhoneSelectionDialogListDialogBinding

    // Injected in onCreate, and must be set before viewModel is first read, because the factory
    // lambda uses it.
    @Inject
    lateinit var viewModelFactory: PhoneSelectionViewModel.Factory

    private val intents: SingleLiveEvent<PhoneSelectionIntent> = SingleLiveEvent()
    // Created lazily on first access, which is the bind call in onViewCreated; the phone list
    // starts from args and is empty when no args are present.
    private val viewModel: PhoneSelectionViewModel by viewModels {
        PhoneSelectionViewModel.Factory.provideFactory(
            viewModelFactory,
            PhoneSelectionState(
                phones = args?.phones ?: emptyList(),
                trackingParams = args?.trackingParams ?: PhoneSelectionTrackingArgs("", "", "", "")
            )
        )
    }

    // Read from arguments on every access, using the class-typed getParcelable from API 33 onward
    // and the older untyped call below it.
    private val args: PhoneSelectionFragmentArgs?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_KEY, PhoneSelectionFragmentArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(ARG_KEY)
        }

    companion object {

        const val ARG_KEY = "phone_selection_args"
        const val FRAGMENT_RESULT_KEY = "PhoneSelectionDialogFragment"
        const val BUNDLE_RESULT_KEY = "PHONE_BUNDLE_RESULT_KEY"

        /**
         * Wraps each phone string in a PhoneItem and stores the items with the tracking params
         * under ARG_KEY, where args reads them back.
         */
        fun newInstance(phones: List<String>, trackingParams: PhoneSelectionTrackingArgs) =
            PhoneSelectionDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        ARG_KEY,
                        PhoneSelectionFragmentArgs(
                            phones.map {
                                PhoneItem(it)
                            },
                            trackingParams
                        )
                    )
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before anything can
        // reach viewModel.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhoneSelectionDialogListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.bind(viewLifecycleOwner, this)
        setupPhoneList()
        setupCloseButton()

        // Back presses and taps outside no longer dismiss the sheet, so it closes only through the
        // Close effect.
        isCancelable = false
    }

    private fun setupCloseButton() {
        binding.closeBtn
            .setOnClickListener { intents.value = PhoneSelectionIntent.CloseClicked }
    }

    override fun getTheme(): Int {
        return R.style.RoundedBottomSheetDialogTheme
    }

    private fun setupPhoneList() {
        binding.list.layoutManager = LinearLayoutManager(context)
        adapter = PhoneItemAdapter {
            intents.value = PhoneSelectionIntent.PhoneItemClicked(it)
        }
        binding.list.adapter = adapter
    }

    override fun render(state: PhoneSelectionState) {
        adapter.submitList(state.phones)
    }

    override fun runEffect(effect: PhoneSelectionEffect) {
        when (effect) {
            is PhoneSelectionEffect.Close -> {
                val bundle = Bundle()
                // When no phone was chosen the bundle stays empty, so a listener on
                // FRAGMENT_RESULT_KEY sees a close without a choice as a missing
                // BUNDLE_RESULT_KEY.
                effect.result?.let {
                    bundle.putString(BUNDLE_RESULT_KEY, it.phone)
                }
                setFragmentResult(FRAGMENT_RESULT_KEY, bundle)
                dismiss()
            }
        }.exhaustive
    }

    override fun bindIntents(): SingleLiveEvent<PhoneSelectionIntent> {
        return intents
    }
}
