/*
 * Drives the wallet tab through an intent, state and effect loop. User actions go to the view
 * model through onUserIntent, states come back through render, and one-off effects come back
 * through runEffect. The top-up URL arrives as a fragment argument and is sent with Init and with
 * each refresh. The scroll listener reads the shown state and asks to show or hide the floating
 * credit banner as the top of the list scrolls away or back. It also asks for the next page at the
 * list's end. A top-up tap goes to the view model, which answers with an effect that hands the URL
 * to ACTION_VIEW.
 */
package com.belvibex.verticals.cars.payments.wallet.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.messaging.utils.udf.SingleLiveEvent
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.payments.wallet.contractmodels.WalletEffects
import com.belvibex.verticals.cars.payments.wallet.contractmodels.WalletIntents
import com.belvibex.verticals.cars.payments.wallet.contractmodels.WalletStates
import com.belvibex.verticals.cars.payments.wallet.contractmodels.WalletView
import com.belvibex.verticals.cars.payments.wallet.models.WalletUIModel
import com.views.viewBinding
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * The wallet tab: balance, credit with its expiry and the paged wallet movements; top-up opens the
 * top-up page on the web.
 */
class WalletFragment : DaggerFragment(), WalletView {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by viewBinding(WalletBindingFunction)

    /**
     * Built once on first use, so bindIntents gives the view model one stream per fragment
     * instance.
     */
    private val walletIntents by lazy(WalletIntentsLiveEventFactory)

    internal val viewModel: WalletViewModel by viewModels { viewModelFactory }

    /**
     * Created once per fragment instance on first access, which happens in onViewCreated.
     */
    private val adapter by lazy { WalletAdapter(WalletAdapterItemCollapseHandler(this)) }

    /**
     * Read from the arguments on each access, and a missing value becomes an empty string.
     * requireArguments throws IllegalStateException when the fragment was made without create.
     */
    private val topUpCreditUrl: String
        get() = requireArguments().getString(TOP_UP_URL_KEY).orEmpty()

    companion object {
        private const val TOP_UP_URL_KEY = "topUpUrl"

        // The URL is kept in the arguments bundle, which the system restores when it recreates the
        // fragment.
        fun create(topUpUrl: String) = WalletFragment().apply {
            arguments = bundleOf(TOP_UP_URL_KEY to topUpUrl)
        }
    }

    override fun bindIntents(): SingleLiveEvent<WalletIntents> = walletIntents

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_wallet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewWallet.adapter = adapter
        binding.recyclerViewWallet.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a shown movements list is handled, because that state alone holds the
                // banner flag.
                val state = viewModel.currentState as? WalletStates.ShowWalletMovements ?: return
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // The floating banner keeps the credit in sight once the list is scrolled.
                val scrolled = layoutManager.findFirstVisibleItemPosition() > 0
                // Example: when the first visible row moves from 0 to 1 while the state says
                // hidden, ShowFloatingCreditBanner is sent. Later events send nothing once the new
                // state carries the flag.
                if (scrolled != state.showFloatingCreditBanner) {
                    viewModel.onUserIntent(
                        if (scrolled) WalletIntents.ShowFloatingCreditBanner else WalletIntents.HideFloatingCreditBanner
                    )
                }
                // Unlike the banner check, paging needs a downward scroll. With 10 rows, seeing
                // row 9 while scrolling down sends LoadMoreData, and each further such event does
                // so again.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1) {
                    viewModel.onUserIntent(WalletIntents.LoadMoreData)
                }
            }
        })
        // Refresh sends GetWalletMovements with the URL, not Init; ShowLoading then turns this
        // spinner off.
        binding.swipeRefreshContainerWallet.setOnRefreshListener {
            viewModel.onUserIntent(WalletIntents.GetWalletMovements(topUpCreditUrl))
        }
        // The tap only informs the view model; the page opens when it answers with
        // NavigateToAddMoreCredit.
        binding.buttonWalletTopUp.setOnClickListener {
            viewModel.onUserIntent(WalletIntents.OnAddMoreCredit)
        }
        // Bound to the view lifecycle before Init, so the answers to Init reach render and
        // runEffect.
        viewModel.bind(viewLifecycleOwner, this)
        viewModel.onUserIntent(WalletIntents.Init(topUpCreditUrl))
    }

    /**
     * Each non-idle state sets the error view and every wallet part together, so the latest state
     * fully decides what shows; Idle changes nothing.
     */
    override fun render(state: WalletStates) {
        when (state) {
            WalletStates.Idle -> Unit
            is WalletStates.ShowWalletMovements -> {
                binding.errorViewWallet.visibility = View.GONE
                showWallet(state.walletUIModel)
                // Set after showWallet from the flag that the scroll listener asks the view model
                // to change.
                binding.bannerWalletCredit.visibility = if (state.showFloatingCreditBanner) View.VISIBLE else View.GONE
                adapter.submitList(state.walletUIModel.walletMovements.movements)
            }
            is WalletStates.Empty -> {
                binding.errorViewWallet.apply {
                    setDescription(state.message)
                    setImageDrawable(R.drawable.ic_empty_desk)
                    visibility = View.VISIBLE
                }
                hideWallet()
            }
            is WalletStates.ShowError -> {
                binding.errorViewWallet.apply {
                    setMessage(state.messageRes)
                    setRetryButtonText(state.retryButtonRes)
                    // Retry sends RetryGetWalletMovements, which carries no URL, unlike Init and
                    // refresh.
                    setRetryListener { viewModel.onUserIntent(WalletIntents.RetryGetWalletMovements) }
                    visibility = View.VISIBLE
                }
                hideWallet()
            }
        }
    }

    /**
     * A failed next page only shows a toast and leaves the loaded rows; the top-up effect starts
     * an ACTION_VIEW intent for the URL.
     */
    override fun runEffect(effect: WalletEffects) {
        when (effect) {
            WalletEffects.ShowLoading -> {
                // Stops the pull spinner so that only the full-screen progress shows during the
                // load.
                binding.swipeRefreshContainerWallet.isRefreshing = false
                binding.containerProgressBarWallet.visibility = View.VISIBLE
            }
            WalletEffects.HideLoading -> binding.containerProgressBarWallet.visibility = View.GONE
            WalletEffects.ShowLoadingMoreData -> binding.containerLoadMoreProgressBar.visibility = View.VISIBLE
            WalletEffects.HideLoadingMoreData -> binding.containerLoadMoreProgressBar.visibility = View.GONE
            is WalletEffects.ShowErrorLoadingMoreData ->
                Toast.makeText(requireContext(), effect.errorMessage, Toast.LENGTH_SHORT).show()
            is WalletEffects.NavigateToAddMoreCredit ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(effect.topUpCreditUrl)))
        }
    }

    /**
     * The credit text is reused in the banner title. Example: a balance "12.00" and credit text C
     * give the title "12.00 · C", so the banner matches the summary.
     */
    private fun showWallet(wallet: WalletUIModel) {
        val credit = getString(R.string.payments_wallet_credit, wallet.credit.amount)
        // isExpired only picks the wording; both strings get the same formatted date.
        val expiry = getString(
            if (wallet.credit.expireDate.isExpired) R.string.payments_wallet_expired else R.string.payments_wallet_expires,
            wallet.credit.expireDate.dateLabel
        )
        binding.textViewWalletBalance.text = wallet.balance
        binding.textViewWalletCredit.text = credit
        binding.textViewWalletCreditExpiration.text = expiry
        binding.bannerWalletCredit.title("${wallet.balance} · $credit")
        // The banner's visibility is left to render, which sets it from the state right after this
        // call.
        binding.containerWalletSummary.visibility = View.VISIBLE
        binding.recyclerViewWallet.visibility = View.VISIBLE
    }

    /**
     * Hides the banner as well, so a banner from an earlier list does not stay over the empty or
     * error view.
     */
    private fun hideWallet() {
        binding.containerWalletSummary.visibility = View.GONE
        binding.recyclerViewWallet.visibility = View.GONE
        binding.bannerWalletCredit.visibility = View.GONE
    }
}
