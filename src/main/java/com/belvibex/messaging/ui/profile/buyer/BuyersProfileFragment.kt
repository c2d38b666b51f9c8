/*
 * Shows one buyer's profile and talks to BuyersProfileViewModel in one direction. Button clicks
 * and survey votes become BuyersProfileIntent values on the intents LiveData, which bindIntents
 * exposes after viewModel.bind. render draws each BuyersProfileState, and runEffect carries out
 * one-off BuyersProfileEffects such as dialling, composing mail, closing or opening the package
 * web view. Injection in onAttach must run before the lazy viewModel is first read, because its
 * factory uses the injected Provider.
 */
package com.belvibex.messaging.ui.profile.buyer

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
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.exitpoint.WebViewExitPoint
import com.belvibex.messaging.ui.exitpoint.WebViewExitPointArgs
import com.belvibex.messaging.ui.profile.buyer.view.BuyerProfileActivitiesView
import com.belvibex.messaging.ui.profile.buyer.view.BuyerProfileSurveyView
import com.belvibex.messaging.ui.profile.buyer.view.tabs.BuyerProfileAdvertTabsView
import com.belvibex.messaging.utils.udf.AsyncValue
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider

/**
 * The buyer of a conversation as the seller sees them: who they are, call or e-mail, their activity, their favourite
 * ads and own cars (trade-in) in tabs, and whether the profile was useful.
 */
class BuyersProfileFragment : Fragment(), BuyersProfileView {

    companion object {
        private const val CONVERSATION_ID = "conversation_id"
        private const val USER_UUID = "user_uuid"
        private const val USER_NUMERIC_ID = "user_numeric_id"

        /**
         * The ids travel in the argument Bundle, so they survive recreation; any missing value is
         * read back later as an empty string.
         */
        fun create(conversationId: String, userUuid: String, userNumericId: String) = BuyersProfileFragment().apply {
            arguments = bundleOf(CONVERSATION_ID to conversationId, USER_UUID to userUuid, USER_NUMERIC_ID to userNumericId)
        }

        /**
         * Being in the companion lets these handlers set the private intents. LiveData.setValue
         * must be called on the main thread.
         */
        @JvmStatic
        fun onFirstActionClick(fragment: BuyersProfileFragment, view: View) {
            fragment.intents.value = BuyersProfileIntent.CallDealer
        }

        @JvmStatic
        fun onSecondActionClick(fragment: BuyersProfileFragment, view: View) {
            fragment.intents.value = BuyersProfileIntent.EmailClicked
        }

        @JvmStatic
        fun onThirdActionClick(fragment: BuyersProfileFragment, view: View) {
            fragment.intents.value = BuyersProfileIntent.BuyPackage("buyer_profile_upgrade")
        }

        @JvmStatic
        fun onFourthActionClick(fragment: BuyersProfileFragment, view: View) {
            fragment.intents.value = BuyersProfileIntent.Close
        }
    }

    /**
     * The factory calls Provider.get() only when the ViewModelProvider has no stored view model
     * for this fragment, so recreation reuses the existing one.
     */
    @Inject
    internal lateinit var viewModelProvider: Provider<BuyersProfileViewModel>

    @Inject
    lateinit var webViewExitPoint: WebViewExitPoint

    /**
     * The factory ignores modelClass and always returns the injected type, hence the unchecked
     * cast.
     */
    internal val viewModel: BuyersProfileViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelProvider.get() as T
        })[BuyersProfileViewModel::class.java]
    }

    /**
     * This is the single stream of user intents. LiveData keeps only the latest value, so an
     * observer that attaches late sees the last intent, not all of them.
     */
    private val intents = MutableLiveData<BuyersProfileIntent>()

    /**
     * Injecting before super.onAttach sets the fields ahead of every later lifecycle step that
     * reads them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_buyers_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button's index, 0 to 3, is its position in this list and goes to
        // BuyersProfileClickListener along with the fragment. Reordering the ids changes which
        // index a button sends.
        listOf(R.id.callBtn, R.id.emailBtn, R.id.upgradeBtn, R.id.closeBtn).forEachIndexed { action, id ->
            view.findViewById<View>(id).setOnClickListener(BuyersProfileClickListener(this, action))
        }
        // A survey tap becomes VoteOnSurvey carrying whichever button the survey view reports.
        view.findViewById<BuyerProfileSurveyView>(R.id.survey).onSurveyClick = { intents.value = BuyersProfileIntent.VoteOnSurvey(it) }
        // Binding to viewLifecycleOwner stops observation when the view is destroyed and starts it
        // again with a new view.
        viewModel.bind(viewLifecycleOwner, this)
        // This runs only on a fresh creation. After a configuration change or restore,
        // savedInstanceState is non-null and no second load intent is sent.
        if (savedInstanceState == null) {
            val args = requireArguments()
            intents.value = BuyersProfileIntent.LoadBuyersProfile(
                requireContext(),
                args.getString(CONVERSATION_ID).orEmpty(),
                args.getString(USER_UUID).orEmpty(),
                args.getString(USER_NUMERIC_ID).orEmpty(),
            )
        }
    }

    override fun bindIntents(): LiveData<BuyersProfileIntent> = intents

    /**
     * The progress bar shows only while loading. For any state other than Success the method
     * returns right after that, leaving the other views as they were.
     */
    override fun render(state: BuyersProfileState) {
        val view = requireView()
        view.findViewById<ProgressBar>(R.id.progress).isVisible = state.buyersProfile is AsyncValue.Loading
        val profile = (state.buyersProfile as? AsyncValue.Success<BuyersProfileUiData>)?.data ?: return
        val buyer = profile.buyerInfo
        view.findViewById<TextView>(R.id.buyerName).text = buyer.displayName
        // The non-empty parts are joined with a newline. Address "A" and year "Y" give two lines,
        // the second formatted through buyers_profile_member_since; if both are empty the text is
        // empty.
        view.findViewById<TextView>(R.id.buyerDetails).text = listOfNotNull(
            buyer.address.takeIf { it.isNotEmpty() },
            buyer.registrationYear.takeIf { it.isNotEmpty() }?.let { getString(R.string.buyers_profile_member_since, it) },
        ).joinToString("\n")
        // phone is checked with isNotEmpty but email with isNullOrEmpty, so email may be null
        // here.
        view.findViewById<View>(R.id.callBtn).isVisible = buyer.phone.isNotEmpty()
        view.findViewById<View>(R.id.emailBtn).isVisible = !buyer.email.isNullOrEmpty()
        view.findViewById<View>(R.id.upgradeBtn).isVisible = profile.showUpdateCta
        view.findViewById<BuyerProfileActivitiesView>(R.id.activities).apply {
            isVisible = profile.activities != null
            profile.activities?.let { render(it) }
        }
        // If surveyUiData is null, the survey view keeps what it last showed, since its visibility
        // is not touched.
        profile.surveyUiData?.let { view.findViewById<BuyerProfileSurveyView>(R.id.survey).render(it.surveyButton) }
        view.findViewById<BuyerProfileAdvertTabsView>(R.id.advertTabs).apply {
            // The tabs show when either list is non-null, so one of the lists passed to render may
            // be null. The two lambdas turn tab taps into intents.
            isVisible = profile.favouriteAds != null || profile.tradeInAds != null
            if (isVisible) {
                render(
                    this@BuyersProfileFragment, profile.favouriteAds, profile.tradeInAds,
                    { intents.value = BuyersProfileIntent.FavouritesTabClicked },
                    { intents.value = BuyersProfileIntent.TradeInTabClicked },
                )
            }
        }
    }

    /**
     * MakeCall and SendEmail only open the dialler or mail composer with the number or address
     * filled in; nothing is dialled or sent from here.
     */
    override fun runEffect(effect: BuyersProfileEffects) {
        when (effect) {
            is BuyersProfileEffects.MakeCall -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${effect.phone}")))
            is BuyersProfileEffects.SendEmail -> startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${effect.email}")))
            // Animates the content view from its current alpha to fully opaque.
            BuyersProfileEffects.FadeInContent -> requireView().findViewById<View>(R.id.content).animate().alpha(1f)
            // Close finishes the hosting activity, not just this fragment.
            BuyersProfileEffects.Close -> requireActivity().finish()
            is BuyersProfileEffects.OpenBuyPackageWebview -> webViewExitPoint.exit(WebViewExitPointArgs(requireContext(), effect.url))
        }
    }
}
