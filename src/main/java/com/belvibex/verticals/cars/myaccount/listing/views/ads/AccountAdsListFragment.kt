/*
 * Shows a paged list of the signed-in user's own ads of one Type, which create stores in the
 * arguments and onCreate reads back. PagingFragment loads pages through getConfiguration,
 * getDataSource and holderFactory. Each cell holder receives both view models and
 * cellButtonsListener, so taps on a cell go to AdActionsViewModel, which answers through its
 * snackbar LiveData and navigates through AccountNavigationController. Screens opened from the
 * list return through onActivityResult, which reloads the list, patches one ad's counters in
 * place, or shows a payment dialog. Call order matters: onAttach injects, onCreate sets adsType,
 * and onActivityCreated creates the view models that holders and data sources read.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import com.common.AppProvider
import com.miratra.get
import com.miratra.inflate
import com.miratra.setBackgroundColor
import com.miratra.setSubtitle
import com.miratra.setTextColor
import com.miratra.snack
import com.belvibex.verticals.base.activities.myadslists.MyAdDetailsActivity
import com.belvibex.verticals.base.activities.web.PaymentWebViewActivity
import com.belvibex.verticals.base.data.net.responses.MyAdsListResponse.Type
import com.belvibex.verticals.base.data.payments.PaymentResult
import com.belvibex.verticals.base.fragments.dialogs.ModerationReasonDialog
import com.belvibex.verticals.base.fragments.dialogs.simple.bus.SimpleBusDialogFragment
import com.belvibex.verticals.base.fragments.lists.ActionDetailsPopupManager
import com.belvibex.verticals.base.fragments.myaccount.SimpleButtonsListener
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import com.belvibex.verticals.base.utils.util.CarsUtils
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.deactivate.DeactivateAdActivity
import com.belvibex.verticals.cars.databinding.ListitemMyAccountAdBinding
import com.belvibex.verticals.cars.databinding.ListitemMyAccountAdV2Binding
import com.belvibex.verticals.cars.listing.ads.common.view.holders.BaseViewHolder
import com.belvibex.verticals.cars.listing.ads.common.view.holders.ViewHolderFactory
import com.belvibex.verticals.cars.listing.paging.AbsDataSource
import com.belvibex.verticals.cars.listing.paging.Configuration
import com.belvibex.verticals.cars.listing.paging.PagingAdapter
import com.belvibex.verticals.cars.listing.paging.PagingFragment
import com.belvibex.verticals.cars.myaccount.listing.AccountAdsDataSource
import com.belvibex.verticals.cars.myaccount.listing.api.responses.AdActions
import com.belvibex.verticals.cars.myaccount.listing.api.responses.Actions
import com.belvibex.verticals.cars.myaccount.listing.api.responses.ModeratedReason
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd
import com.belvibex.verticals.cars.myaccount.listing.api.responses.DIFF_CALLBACK
import com.belvibex.verticals.cars.myaccount.listing.views.ads.adapter.MyAccountAdViewHolder
import com.belvibex.verticals.cars.myaccount.listing.views.ads.adapter.MyAccountAdViewHolderV2
import com.belvibex.verticals.cars.myaccount.listing.views.ads.livedata.SnackbarLiveData
import com.belvibex.verticals.cars.myaccount.listing.views.ads.usecase.GetAdPopupActionsUseCase
import com.belvibex.verticals.cars.myaccount.listing.views.ads.vm.AccountAdsListViewModel
import com.belvibex.verticals.cars.myaccount.listing.views.ads.vm.AdActionsViewModel
import com.belvibex.verticals.cars.myaccount.listing.views.custom.PriceRangeDialog
import com.views.ViewUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Implements ModerationReasonDialog.Listener so that the moderation dialog shown from a cell calls
 * back into onModerationEditStarted on this fragment.
 */
class AccountAdsListFragment : PagingFragment(), ModerationReasonDialog.Listener {
    @Inject
    lateinit var services: CarsRx2Services

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var getAdPopupActionsUseCase: GetAdPopupActionsUseCase

    private lateinit var accountAdsViewModel: AccountAdsListViewModel
    private lateinit var adsType: Type
    private lateinit var adActionsViewModel: AdActionsViewModel

    /**
     * Shared item comparison that the paging adapter uses to tell which MyAccountAd rows changed
     * between list versions.
     */
    public override val diffCallback: DiffUtil.ItemCallback<MyAccountAd> = DIFF_CALLBACK

    public override fun getConfiguration(): Configuration = Configuration(20, 7, false)

    /**
     * Builds a new data source on every call, with criteria starting at 1 and this fragment's
     * adsType. It reads the lateinit adsType, so calling it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    override fun getDataSource(): AbsDataSource<MyAccountAd> {
            val criteria = AccountAdsDataSource.Criteria(1, adsType)
            return AccountAdsDataSource(services, criteria, userManager.loggedInUserManager)
        }

    public override fun getEmptyView(parent: ViewGroup): View = inflate(R.layout.fragment_ads_empty, parent)

    /**
     * The getter creates a new factory object each time it is read. The feature flag picks the V2
     * binding and holder, and the other branch wires the older binding the same way. Both branches
     * read the lateinit view models, so holders can only be created after onActivityCreated has
     * assigned them.
     */
    override val holderFactory: ViewHolderFactory<MyAccountAd, out BaseViewHolder<MyAccountAd>>
        get() =
            object : ViewHolderFactory<MyAccountAd, BaseViewHolder<MyAccountAd>>() {
                override fun createViewHolder(
                    viewType: Int,
                    parent: ViewGroup,
                ): BaseViewHolder<MyAccountAd>? {
                    return if (AppProvider.featureFlag.isOn("CARS-52114")) {
                        val binding = ListitemMyAccountAdV2Binding.inflate(LayoutInflater.from(context), parent, false)
                        // A tap on the price range tooltip goes to showTooltip, and the tooltip
                        // LiveData observed in onActivityCreated then opens PriceRangeDialog.
                        binding.adPriceRange.setTooltipListener(View.OnClickListener { accountAdsViewModel.showTooltip() })
                        binding.adActionsVm = adActionsViewModel
                        binding.adsVm = accountAdsViewModel
                        MyAccountAdViewHolderV2(binding).also {
                            it.listener = cellButtonsListener
                            it.getAdPopupActionsUseCase = getAdPopupActionsUseCase
                        }
                    } else {
                        val binding = ListitemMyAccountAdBinding.inflate(LayoutInflater.from(context), parent, false)
                        binding.adPriceRange.setTooltipListener(View.OnClickListener { accountAdsViewModel.showTooltip() })
                        binding.adActionsVm = adActionsViewModel
                        binding.adsVm = accountAdsViewModel
                        MyAccountAdViewHolder(binding).also {
                            it.listener = cellButtonsListener
                            it.getAdPopupActionsUseCase = getAdPopupActionsUseCase
                        }
                    }
                }
            }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both view models come from ViewModelProvider(this, factory), so they are scoped to this
        // fragment and keep their state across configuration changes for as long as the fragment
        // lives.
        adActionsViewModel = ViewModelProvider(this, factory).get(AdActionsViewModel::class.java)
        adActionsViewModel.setNavigationController(AccountNavigationController(this))
        // Observed with viewLifecycleOwner, so the observer is dropped when the fragment's view is
        // destroyed and never posts a snackbar into a view that is gone.
        adActionsViewModel.snackbarLiveData.observe(
            viewLifecycleOwner,
            object : SnackbarLiveData.SnackbarObserver {
                override fun onNewMessage(
                    success: Boolean,
                    @StringRes snackbarMessageResourceId: Int,
                ) {
                    showSnackbar(success, snackbarMessageResourceId)
                }
            },
        )
        adActionsViewModel.setAdsType(adsType)
        // The list view model exposes the tooltip event that the cells trigger, and it also
        // records the tracking call below.
        accountAdsViewModel = ViewModelProvider(this, factory).get(AccountAdsListViewModel::class.java)
        accountAdsViewModel.getTooltipLiveData().observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer {
                PriceRangeDialog.showDialog(
                    childFragmentManager,
                    "tooltipDialog",
                )
            },
        )

        // Tracking runs only on first creation, not when the fragment is recreated from saved
        // state, so each opening of the list is tracked once.
        if (savedInstanceState == null) {
            accountAdsViewModel.track(adsType)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // The three request codes form one else-if chain. The payment check further down is a
        // separate if, so it is tested on every result.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MyAdDetailsActivity.REQUEST_CODE &&
            resultCode == Activity.RESULT_OK
        ) {
            if (data != null) {
                // The flag defaults to false, so the list reloads only when the details screen
                // explicitly returns make_refresh as true.
                val shouldRefresh = data.getBooleanExtra("make_refresh", false)
                if (shouldRefresh) reloadData()
            }
        } else if (requestCode == 9854 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The ad id and both counts come back from the answers screen. A missing count
                // reads as 0. The counters change only when an id is present and at least one
                // count is positive, for example 2 read and 0 removed.
                val adId = data.getStringExtra(AD_ID_KEY)
                val noOfReadResponses = data.getIntExtra("noOfReadResponses", 0)
                val noOfRemovedResponses = data.getIntExtra("noOfRemovedResponses", 0)
                if (adId != null) {
                    if (noOfReadResponses > 0 || noOfRemovedResponses > 0) {
                        refreshUnreadAnswersCounter(adId, noOfReadResponses, noOfRemovedResponses)
                    }
                }
            }
        } else if (requestCode == DeactivateAdActivity.REQUEST_CODE_REMOVE_AD && resultCode == Activity.RESULT_OK) {
            // After a successful removal, a green confirmation snackbar is shown and the whole
            // list reloads so that the removed ad disappears.
            snack(R.string.ad_details_removed) {
                setBackgroundColor(R.color.green_900)
                setTextColor(Color.WHITE)
            }
            reloadData()
        }

        if (resultCode == Activity.RESULT_OK && requestCode == PaymentWebViewActivity.REQUEST_CODE) {
            // A null intent gives a null paymentResult. parsePaymentResult still shows its dialog
            // in that case.
            val paymentResult = data?.getParcelableExtra<PaymentResult>("RESULT")
            parsePaymentResult(paymentResult)
        }
    }

    /**
     * A Fail result that carries errorResultData shows the returned error as the title and its
     * description as the message. A Success result shows fixed strings. Any other case, including
     * null or a Fail without data, leaves the builder empty, so the dialog shows only the Close
     * button.
     */
    private fun parsePaymentResult(paymentResult: PaymentResult?) {
        val builder = SimpleBusDialogFragment.Builder()
        if (paymentResult?.result === PaymentResult.Result.Fail && paymentResult.errorResultData != null) {
            // The non-null check in the condition above is what allows the forced unwrap here.
            val erd = paymentResult.errorResultData!!
            builder.setMessage(erd.errorDescription).setTitle(erd.error)
        } else if (paymentResult?.result === PaymentResult.Result.Success) {
            builder
                .setMessage(R.string.promotion_success_screen_positive_title)
                .setTitle(R.string.payment_successfull)
        }

        val dialog = builder.setNegativeButtonText(R.string.close).build()
        dialog.show(childFragmentManager, "payment_result_dialog")
    }

    /**
     * Changes total answers and unreaded answers of the ad with [adId] in the model
     * and calls the adapter to reload the item at its position.
     */
    private fun refreshUnreadAnswersCounter(
        adId: String,
        noOfReadResponses: Int,
        noOfRemovedResponses: Int,
    ) {
        // Works only when the adapter is a PagingAdapter. The cast to PagingAdapter<MyAccountAd>
        // is unchecked, because the generic type is erased at runtime.
        if (recyclerView?.adapter is PagingAdapter<*>) {
            val adapter = (recyclerView?.adapter as PagingAdapter<MyAccountAd>)
            val pagedList = adapter.currentList
            if (pagedList != null) {
                var position = -1
                // Linear search over the items currently held in the paged list, stopping at the
                // first item whose id matches adId.
                for ((index, item) in pagedList.withIndex()) {
                    if (item.id == adId) {
                        position = index
                        break
                    }
                }

                // An ad that is not among the loaded items is left alone, and no row is notified.
                if (position == -1) return
                val ad = pagedList[position]
                // A null item at that position is skipped, but its row is still notified below.
                if (ad != null) {
                    // The returned counts are subtracted, with no floor at zero. For example,
                    // totalAnswers 5 and unreadedAnswers 3, with 1 removed and 2 read, become 4
                    // and 1.
                    ad.totalAnswers -= noOfRemovedResponses
                    ad.unreadedAnswers -= noOfReadResponses
                }
                // Rebinds only this row, so the new counters show without reloading the list.
                recyclerView?.adapter?.notifyItemChanged(position)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the @Inject fields are set before any
        // lifecycle code in the base fragment can reach them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Forced unwrap: a fragment built without create has no ADS_TYPE argument and throws here.
        adsType = get<Type>(ADS_TYPE)!!
        // A captured local flag, so the subtitle is set only from the first data load. For
        // example, 12 loaded ads give the plural text for 12. Later reloads after actions do not
        // update it.
        var isFirstLoad = true

        addDataLoadedListener {
            if (isFirstLoad) {
                setSubtitle(
                    resources.getQuantityString(R.plurals.numberOfAds, totalItems, totalItems),
                )
                isFirstLoad = false
            }
        }
    }

    /**
     * Initialized when the fragment is constructed. Its methods read adActionsViewModel only when
     * a button is pressed, which is after the view models exist.
     */
    private val cellButtonsListener =
        object : SimpleButtonsListener() {
            override fun onMainActionButtonPressed(
                ad: MyAccountAd,
                action: AdActions,
            ) {
                adActionsViewModel.onAdActionClick(ad, action)
            }

            override fun onCompareMarketPressed(ad: MyAccountAd) {
                adActionsViewModel.openCompareToMarket(ad)
            }

            override fun onStatsPressed(ad: MyAccountAd) {
                // The super call keeps the base listener's behaviour before the stats screen is
                // opened.
                super.onStatsPressed(ad)
                adActionsViewModel.openStats(ad)
            }

            override fun onModerationActionButtonPressed(
                ad: MyAccountAd,
                view: View,
            ) {
                showModerationReasonDialog(ad)
            }

            override fun onMoreActionsButtonPressed(
                ad: MyAccountAd,
                view: View,
                details: List<AdActions>,
            ) {
                // The details passed in are not used. The popup entries are rebuilt from the ad
                // itself.
                val popupActions = buildActionDetails(ad)
                showPopupMenuForAd(ad, popupActions, view)
            }

            override fun onNoPhotoViewPressed(
                ad: MyAccountAd,
                view: View,
            ) {
                // Uses the companion of MyAccountAdViewHolderV2 whichever holder the feature flag
                // chose. Nothing happens when the ad has no Edit action.
                val holder = MyAccountAdViewHolderV2
                val action: AdActions? = holder.getActionOfType(ad.actionDetails, Actions.Edit)

                if (CarsUtils.isNotNull(action)) {
                    adActionsViewModel.onAdActionClick(ad, action!!)
                }
            }

            private fun buildActionDetails(ad: MyAccountAd): List<AdActions> {
                // Copies actionDetails so that the additions and removals below do not change the
                // ad's own list.
                val result = ArrayList(ad.actionDetails)
                // The duplicate option is added only when it exists and is enabled.
                if (ad.duplicateOption != null && ad.duplicateOption?.isEnabled == true) {
                    result.add(ad.duplicateOption!!)
                }
                // The combined list goes through getAdPopupActionsUseCase, and the value it
                // returns is then removed from the copy before the copy is returned.
                val buttonsActions = getAdPopupActionsUseCase.invoke(result)
                result.remove(buttonsActions)
                return result
            }
        }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        // The fragment's own menu is inflated before the base class adds its entries.
        inflater.inflate(R.menu.menu_dealer_offers, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun showSnackbar(
        success: Boolean,
        @StringRes snackbarMessageResourceId: Int,
    ) {
        // Only a success reloads the list, so that it reflects the action just done. A failure
        // only shows the error snackbar. The view is cast as nullable because the fragment may
        // have no view at that moment.
        if (success) {
            reloadData()
            ViewUtils.showSuccessSnackbar(view as ViewGroup?, context, snackbarMessageResourceId)
        } else {
            ViewUtils.showErrorSnackbar(view as ViewGroup?, context, snackbarMessageResourceId)
        }
    }

    public override fun onModerationEditStarted(
        reason: ModeratedReason,
        editUri: String,
        adId: String,
        editWebView: String,
    ) {
        // Nothing opens unless the reason can be fixed.
        if (reason.canFix) {
            var editURL: String = editUri
            val reedit = reason.reedit
            // When reedit is set, it is appended as a reedit query parameter and the existing
            // query parameters are kept. Without it, editUri is passed on unchanged.
            if (reedit != null) {
                val uri: Uri = Uri.parse(editUri)
                val builder = uri.buildUpon()
                builder.appendQueryParameter("reedit", reedit)
                editURL = builder.build().toString()
            }

            adActionsViewModel.openPostingForm(adId, editWebView, editURL)
        }
    }

    internal fun showModerationReasonDialog(ad: MyAccountAd) {
        // Passes the ad's moderation reason, edit URLs and id. The dialog reports back through
        // onModerationEditStarted, because this fragment is its Listener.
        ModerationReasonDialog
            .newInstance(
                ad.moderationReason,
                ad.editUrl,
                ad.id,
                ad.editUrlWebView,
            ).show(childFragmentManager, "moderation_dialog")
    }

    fun showPopupMenuForAd(
        ad: MyAccountAd,
        buttonsDefinition: List<AdActions>,
        anchorView: View,
    ) {
        // The chosen action is force-unwrapped and sent to the same onAdActionClick path that the
        // main cell button uses.
        ActionDetailsPopupManager(activity, buttonsDefinition, anchorView) { actions ->
            adActionsViewModel.onAdActionClick(ad, actions!!)
        }.showMenu()
    }

    companion object {
        private const val AD_ID_KEY = "adId"
        private const val ADS_TYPE = "adsType"
        private const val DIALOG_MODERATION_TAG = "moderation_dialog"
        private const val DIALOG_PAYMENT_RESULT_TAG = "payment_result_dialog"

        /**
         * Puts the Type under ADS_TYPE as a Serializable argument, which is the only way onCreate
         * gets adsType. Arguments survive recreation, so the type is restored after process death
         * as well.
         */
        fun create(type: Type): AccountAdsListFragment {
            return AccountAdsListFragment().apply {
                arguments =
                    Bundle().apply {
                        putSerializable(ADS_TYPE, type)
                    }
            }
        }
    }
}
