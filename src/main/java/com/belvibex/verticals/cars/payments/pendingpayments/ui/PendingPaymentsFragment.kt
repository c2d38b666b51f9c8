/*
 * Drives the pending payments tab as a one-way loop. User actions go to the view model as
 * PendingPaymentsIntents through onUserIntent. The view model answers through render with a state
 * and through runEffect with one-off effects. The view model is bound to the view lifecycle before
 * the first Init is sent, so the answer to that Init reaches this fragment. Init is also sent by
 * swipe-to-refresh and by the error view's retry button, and the scroll listener asks for the next
 * page once the last row is visible.
 */
package com.belvibex.verticals.cars.payments.pendingpayments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.messaging.utils.udf.SingleLiveEvent
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.FragmentPendingPaymentsBinding
import com.belvibex.verticals.cars.payments.pendingpayments.contractmodels.PendingPaymentsEffects
import com.belvibex.verticals.cars.payments.pendingpayments.contractmodels.PendingPaymentsIntents
import com.belvibex.verticals.cars.payments.pendingpayments.contractmodels.PendingPaymentsStates
import com.belvibex.verticals.cars.payments.pendingpayments.contractmodels.PendingPaymentsView
import com.views.viewBinding
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * The pending payments tab: unpaid orders with their ATM references, paged as the list reaches its
 * end.
 */
class PendingPaymentsFragment : DaggerFragment(), PendingPaymentsView {

    /**
     * Read only when viewModel is first used in onViewCreated, after DaggerFragment has injected
     * it in onAttach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built from the view that onCreateView inflates, so it is read only from onViewCreated on,
     * and by render and runEffect afterwards.
     */
    private val binding by viewBinding(FragmentPendingPaymentsBinding::bind)

    /**
     * Created once per fragment instance on first use, so bindIntents always hands the view model
     * the same stream.
     */
    private val pendingPaymentsIntents by lazy { SingleLiveEvent<PendingPaymentsIntents>() }

    /**
     * Scoped to this fragment, so it outlives a recreated view and keeps the currentState that the
     * scroll listener checks.
     */
    internal val viewModel: PendingPaymentsViewModel by viewModels { viewModelFactory }

    /**
     * The adapter only reports a collapse; each report becomes an UpdateCollapsedItemState intent
     * that carries the value the adapter passes.
     */
    private val adapter by lazy {
        PendingPaymentsAdapter(
            collapsed = { viewModel.onUserIntent(PendingPaymentsIntents.UpdateCollapsedItemState(it)) }
        )
    }

    companion object {
        /**
         * Takes no arguments, unlike the wallet tab, which needs its top-up URL.
         */
        fun create() = PendingPaymentsFragment()
    }

    /**
     * Returns the lazily built event each time, so repeated calls give one intent stream.
     */
    override fun bindIntents(): SingleLiveEvent<PendingPaymentsIntents> = pendingPaymentsIntents

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_pending_payments, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bannerPendingPayments.title(R.string.payments_pending_payments_info)
        binding.recyclerViewPendingPayments.adapter = adapter
        binding.recyclerViewPendingPayments.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any other layout manager ends the check, since the visible positions below come
                // from LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Paging is asked for only while items are shown, the one state the view model pages from.
                if (dy > 0 && viewModel.currentState is PendingPaymentsStates.ShowPendingPayments &&
                    layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1
                ) {
                    // Example: with 20 rows, scrolling down while row 19 is the last visible sends
                    // LoadMoreData, and each further downward scroll event does so again while row
                    // 19 stays last.
                    viewModel.onUserIntent(PendingPaymentsIntents.LoadMoreData)
                }
            }
        })
        // Refresh sends the same Init as the first load; the ShowLoading effect then turns this
        // spinner off in favour of the full-screen progress.
        binding.swipeRefreshContainerPendingPayments.setOnRefreshListener {
            viewModel.onUserIntent(PendingPaymentsIntents.Init)
        }
        // Bound before the Init below so the state and effects it causes have an observer tied to
        // the view lifecycle.
        viewModel.bind(viewLifecycleOwner, this)
        viewModel.onUserIntent(PendingPaymentsIntents.Init)
    }

    /**
     * Each non-idle state sets the error view, banner and list together, so the latest state fully
     * decides what is visible; Idle leaves the screen as it is.
     */
    override fun render(state: PendingPaymentsStates) {
        when (state) {
            PendingPaymentsStates.Idle -> Unit
            is PendingPaymentsStates.ShowPendingPayments -> {
                binding.errorViewPendingPayments.visibility = View.GONE
                binding.bannerPendingPayments.visibility = View.VISIBLE
                binding.recyclerViewPendingPayments.visibility = View.VISIBLE
                adapter.submitList(state.pendingPaymentsList)
            }
            is PendingPaymentsStates.Empty -> {
                binding.errorViewPendingPayments.apply {
                    setDescription(state.messageId)
                    setImageDrawable(R.drawable.ic_empty_desk)
                    visibility = View.VISIBLE
                }
                binding.bannerPendingPayments.visibility = View.GONE
                binding.recyclerViewPendingPayments.visibility = View.GONE
            }
        }
    }

    override fun runEffect(effect: PendingPaymentsEffects) {
        when (effect) {
            PendingPaymentsEffects.ShowLoading -> {
                // Stops the pull-to-refresh spinner so that only the full-screen progress shows
                // while loading.
                binding.swipeRefreshContainerPendingPayments.isRefreshing = false
                binding.containerProgressBarPendingPayments.visibility = View.VISIBLE
            }
            PendingPaymentsEffects.HideLoading ->
                binding.containerProgressBarPendingPayments.visibility = View.GONE
            is PendingPaymentsEffects.ShowError -> {
                // Hides the list as Empty does, but adds a retry button; a later
                // ShowPendingPayments render hides this view and shows the list again.
                binding.errorViewPendingPayments.apply {
                    setMessage(effect.message)
                    setRetryButtonText(effect.buttonLabel)
                    // Retry sends Init, as refresh does; the listener is set anew each time this
                    // effect runs.
                    setRetryListener { viewModel.onUserIntent(PendingPaymentsIntents.Init) }
                    visibility = View.VISIBLE
                }
                binding.bannerPendingPayments.visibility = View.GONE
                binding.recyclerViewPendingPayments.visibility = View.GONE
            }
            // A failed next page keeps the loaded rows on screen and only shows a short toast with
            // the effect's message.
            PendingPaymentsEffects.ShowLoadMoreDataLoading ->
                binding.containerLoadMoreProgressBar.visibility = View.VISIBLE
            PendingPaymentsEffects.HideLoadMoreDataLoading ->
                binding.containerLoadMoreProgressBar.visibility = View.GONE
            is PendingPaymentsEffects.ShowLoadMoreDataError ->
                Toast.makeText(requireContext(), effect.message, Toast.LENGTH_SHORT).show()
        }
    }
}
