/*
 * Shows the current billing period as a list of period items, with a banner for the next billing
 * start date and separate empty, error and loading views. In onViewCreated the fragment binds
 * itself to the view model and sends Init. States then arrive in render, and loading effects
 * arrive in runEffect. The Init state wires the adapter and pull-to-refresh and then sends
 * FetchPeriod, so the first load, a swipe refresh and an error retry all go through the same
 * intent. Collapse taps in the adapter return to the view model as UpdateCollapsedItemState
 * carrying the item's yearMonth.
 */
package com.belvibex.verticals.cars.payments.currentperiod.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.FragmentCurrentPeriodBinding
import com.belvibex.verticals.cars.payments.currentperiod.contractmodels.CurrentPeriodEffects
import com.belvibex.verticals.cars.payments.currentperiod.contractmodels.CurrentPeriodIntents
import com.belvibex.verticals.cars.payments.currentperiod.contractmodels.CurrentPeriodStates
import com.belvibex.verticals.cars.payments.currentperiod.contractmodels.CurrentPeriodView
import com.belvibex.verticals.cars.payments.currentperiod.models.CurrentPeriodItemUIModel
import com.belvibex.messaging.utils.udf.SingleLiveEvent
import com.views.viewBinding
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class CurrentPeriodFragment : DaggerFragment(), CurrentPeriodView {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The binding attaches to the view returned from onCreateView, so it can only be read once
     * that view exists.
     */
    private val binding by viewBinding(FragmentCurrentPeriodBinding::bind)

    /**
     * Lazy, so every bindIntents call returns the same event object.
     */
    private val currentPeriodIntents by lazy {
        SingleLiveEvent<CurrentPeriodIntents>()
    }

    /**
     * Relies on the injected factory, so it must not be read before Dagger injection has run.
     */
    internal val viewModel: CurrentPeriodViewModel by viewModels { viewModelFactory }

    /**
     * Built once and reused, so showPeriods submits new lists to the same adapter that
     * setupRecyclerView attached.
     */
    private val adapter by lazy {
        CurrentPeriodAdapter(
            collapsed = { yearMonth ->
                viewModel.onUserIntent(CurrentPeriodIntents.UpdateCollapsedItemState(yearMonth))
            }
        )
    }

    companion object {
        fun create() = CurrentPeriodFragment()
    }

    override fun bindIntents(): SingleLiveEvent<CurrentPeriodIntents> = currentPeriodIntents

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_current_period, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding comes before sending Init, so the Init state it produces can reach render.
        viewModel.bind(this, this)
        viewModel.onUserIntent(CurrentPeriodIntents.Init)
    }

    override fun render(state: CurrentPeriodStates) {
        // Any state not listed falls to else and leaves the screen unchanged.
        return when (state) {
            is CurrentPeriodStates.Init -> {
                // Setup runs when the Init state arrives rather than in onViewCreated, and it
                // repeats if Init is rendered again.
                setupRecyclerView()
                setupSwipeToRefreshLayout()
                viewModel.onUserIntent(CurrentPeriodIntents.FetchPeriod)
            }
            is CurrentPeriodStates.ShowCurrentPeriod -> {
                setupBanner(state.currentPeriod.nextBillingStartingDate)
                showPeriods(state.currentPeriod.items)
            }
            is CurrentPeriodStates.ShowError -> showErrorView(
                state.errorMessage,
                state.retryButtonText
            )
            is CurrentPeriodStates.Empty -> showEmptyLayout(state.messageId)
            else -> Unit
        }
    }

    override fun runEffect(effect: CurrentPeriodEffects) {
        return when (effect) {
            is CurrentPeriodEffects.ShowLoading -> showLoading()
            is CurrentPeriodEffects.HideLoading -> hideLoading()
            else -> Unit
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun setupBanner(nextBillingStartingDate: String) {
        // An empty date leaves the banner as it was. Only showErrorView hides the banner.
        if (nextBillingStartingDate.isNotEmpty()) {
            val endDate = binding.root.context.getString(
                R.string.payments_accounting_end,
                nextBillingStartingDate
            )
            binding.bannerCurrentPeriod.title(endDate)
            binding.bannerCurrentPeriod.visibility = View.VISIBLE
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerViewCurrentPeriod.adapter = adapter
    }

    private fun setupSwipeToRefreshLayout() {
        binding.swipeRefreshContainerCurrentPeriod.setOnRefreshListener {
            viewModel.onUserIntent(CurrentPeriodIntents.FetchPeriod)
        }
    }

    /**
     * Only the list is hidden here; a banner that is already visible stays on screen.
     */
    private fun showEmptyLayout(@StringRes messageId: Int) {
        binding.errorViewCurrentPeriod.apply {
            setDescription(messageId)
            setImageDrawable(R.drawable.ic_empty_desk)
        }

        binding.recyclerViewCurrentPeriod.visibility = View.GONE
        binding.errorViewCurrentPeriod.visibility = View.VISIBLE
    }

    private fun showErrorView(
        @StringRes errorMessage: Int,
        @StringRes retryButtonText: Int
    ) {
        val message = binding.root.context.getString(errorMessage)
        binding.errorViewCurrentPeriod.run {
            setMessage(message)
            setRetryButtonText(retryButtonText)
            visibility = View.VISIBLE
        }

        binding.recyclerViewCurrentPeriod.visibility = View.GONE
        binding.bannerCurrentPeriod.visibility = View.GONE

        // Each error render sets the retry listener again, replacing the previous one.
        binding.errorViewCurrentPeriod.setRetryListener {
            viewModel.onUserIntent(CurrentPeriodIntents.FetchPeriod)
        }
    }

    private fun showLoading() {
        binding.apply {
            // The swipe spinner is cleared so that, during a pull-to-refresh, only the progress
            // container shows the load.
            swipeRefreshContainerCurrentPeriod.isRefreshing = false
            containerProgressBarCurrentPeriod.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        // The swipe spinner is left as showLoading set it.
        binding.containerProgressBarCurrentPeriod.visibility = View.GONE
    }

    private fun showPeriods(periods: List<CurrentPeriodItemUIModel>) {
        // Hiding the error view first means a fetch that succeeds after an error or empty state
        // brings the list back into view.
        binding.errorViewCurrentPeriod.visibility = View.GONE
        binding.recyclerViewCurrentPeriod.visibility = View.VISIBLE
        adapter.submitList(periods)
    }
}
