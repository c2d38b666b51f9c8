/*
 * Hosts the seller profile screen. Button clicks and the first load become intents pushed into a
 * LiveData, which the view model reads through bindIntents. The view model answers through render
 * for state and runEffect for one-off actions. Dependencies are injected in onAttach, and the view
 * model is created lazily from the injected factory.
 */
package com.belvibex.messaging.ui.profile.seller

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.belvibex.messaging.profile.seller.SellersProfile
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.profile.seller.view.OpeningHoursView
import com.belvibex.messaging.utils.udf.AsyncValue
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The seller of a conversation as the buyer sees them: call, website, opening hours and their stock.
 */
class SellersProfileFragment : Fragment(), SellersProfileView {

    companion object {
        private const val CONVERSATION_ID = "conversation_id"
        private const val USER_UUID = "user_uuid"

        /**
         * The ids go into the arguments bundle, so they survive recreation of the fragment.
         */
        fun create(conversationId: String, userUuid: String) = SellersProfileFragment().apply {
            arguments = bundleOf(CONVERSATION_ID to conversationId, USER_UUID to userUuid)
        }

        @JvmStatic
        fun onFirstActionClick(fragment: SellersProfileFragment, view: View) {
            fragment.intents.value = SellersProfileIntent.CallBuyer
        }

        @JvmStatic
        fun onSecondActionClick(fragment: SellersProfileFragment, view: View) {
            fragment.intents.value = SellersProfileIntent.OpenWebsiteClicked
        }

        @JvmStatic
        fun onThirdActionClick(fragment: SellersProfileFragment, view: View) {
            fragment.intents.value = SellersProfileIntent.OpenHoursClick
        }

        @JvmStatic
        fun onFourthActionClick(fragment: SellersProfileFragment, view: View) {
            // Unlike the other three handlers, this one carries the clicked view's context inside
            // the intent.
            fragment.intents.value = SellersProfileIntent.OpenBusinessSite(view.context)
        }
    }

    @Inject
    lateinit var viewModelFactory: SellersProfileViewModel.Factory

    val viewModel: SellersProfileViewModel by lazy {
        ViewModelProvider(this, SellersProfileViewModel.Factory.provideFactory(viewModelFactory))[SellersProfileViewModel::class.java]
    }

    private val intents = MutableLiveData<SellersProfileIntent>()

    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach and before any access to viewModel, because
        // the lazy view model reads viewModelFactory, which would otherwise still be uninitialised
        // and throw.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sellers_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener gets its button's position in this list, from 0 for call to 3 for stock,
        // so reordering the list changes the number each listener receives.
        listOf(R.id.callBtn, R.id.websiteBtn, R.id.openingHoursBtn, R.id.stockBtn).forEachIndexed { action, id ->
            view.findViewById<View>(id).setOnClickListener(SellersProfileClickListener(this, action))
        }
        viewModel.bind(viewLifecycleOwner, this)
        // The load is sent only on a fresh creation; after a configuration change the view model
        // keeps its state and render shows it again.
        if (savedInstanceState == null) {
            // A missing conversation id becomes an empty string rather than an error.
            intents.value = SellersProfileIntent.LoadSellersProfile(requireArguments().getString(CONVERSATION_ID).orEmpty())
        }
    }

    override fun bindIntents(): LiveData<SellersProfileIntent> = intents

    override fun render(state: SellersProfileState) {
        val view = requireView()
        // Progress shows only while loading. Failure hides it, and because profile is null unless
        // loading succeeded, failure also clears the name and hides the website, hours and stock
        // buttons.
        view.findViewById<ProgressBar>(R.id.progress).isVisible = state.sellersProfile is AsyncValue.Loading
        val profile = (state.sellersProfile as? AsyncValue.Success<SellersProfile>)?.data
        view.findViewById<TextView>(R.id.sellerName).text = profile?.name
        // Call dials the seller's first number.
        viewModel.selectedPhone = profile?.phones?.firstOrNull().orEmpty()
        view.findViewById<View>(R.id.websiteBtn).isVisible = profile?.website != null
        view.findViewById<View>(R.id.openingHoursBtn).isVisible = profile?.openHours != null
        view.findViewById<View>(R.id.stockBtn).isVisible = profile != null
        val hours = view.findViewById<OpeningHoursView>(R.id.openingHours)
        // The hours are drawn only into an empty view, so later renders do not draw them again.
        if (profile?.openHours != null && hours.childCount == 0) hours.render(profile.openHours)
    }

    override fun runEffect(effect: SellersProfileEffects) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        when (effect) {
            is SellersProfileEffects.MakeCall -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${effect.phone}")))
            is SellersProfileEffects.OpenWebsite -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(effect.url)))
            // Visibility flips each time, so the same effect both opens and closes the hours.
            SellersProfileEffects.ToggleOpenHours -> requireView().findViewById<View>(R.id.openingHours).apply { isVisible = !isVisible }
            SellersProfileEffects.Close -> requireActivity().finish()
        }
    }
}
