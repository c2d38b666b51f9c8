/*
 * Drives the history tab as a one-way loop. The fragment sends HistoryIntents to HistoryViewModel,
 * renders each HistoryStates it gets back, and runs HistoryEffects for loading and error feedback.
 * onViewCreated wires the list, the scroll pager and pull-to-refresh, binds to the view model, and
 * only then sends Init. Row taps, reaching the list's end, refresh and retry each become an
 * intent. The fragment keeps no list of its own and shows whatever the latest state holds.
 */
package com.belvibex.verticals.cars.payments.history.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.messaging.utils.udf.SingleLiveEvent
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.FragmentHistoryBinding
import com.belvibex.verticals.cars.payments.history.contractmodels.HistoryEffects
import com.belvibex.verticals.cars.payments.history.contractmodels.HistoryIntents
import com.belvibex.verticals.cars.payments.history.contractmodels.HistoryStates
import com.belvibex.verticals.cars.payments.history.contractmodels.HistoryView
import com.views.viewBinding
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * The payment history tab: past payments, paged as the list reaches its end.
 */
internal class HistoryFragment : DaggerFragment(), HistoryView {

    /**
     * Filled by DaggerFragment before the view exists, so the viewModels delegate below can read
     * it on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Binds to the view inflated in onCreateView, so it can be read only after that view exists.
     */
    private val binding by viewBinding(FragmentHistoryBinding::bind)

    /**
     * Lazy, so bindIntents always returns this one instance.
     */
    private val historyIntents by lazy { SingleLiveEvent<HistoryIntents>() }

    /**
     * Scoped to this fragment, so the same view model survives the view being rebuilt. The factory
     * is read only on first access, after injection.
     */
    internal val viewModel: HistoryViewModel by viewModels { viewModelFactory }

    /**
     * Created once per fragment and kept across view rebuilds. Reading viewModel inside the
     * callback waits until a row is tapped.
     */
    private val adapter by lazy {
        HistoryAdapter(collapsed = { viewModel.onUserIntent(HistoryIntents.UpdateCollapsedItemState(it)) })
    }

    companion object {
        fun create() = HistoryFragment()
    }

    /**
     * The view model takes intents from this SingleLiveEvent.
     */
    override fun bindIntents(): SingleLiveEvent<HistoryIntents> = historyIntents

    /**
     * Plain inflation; the view binding attaches to this view afterwards.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewHistory.adapter = adapter
        binding.recyclerViewHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast returns early for any other layout manager, so paging works only with a
                // linear list.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Paging is asked for only while items are shown, the one state the view model pages from.
                if (dy > 0 && viewModel.currentState is HistoryStates.ShowHistoryItems &&
                    layoutManager.findLastVisibleItemPosition() == adapter.itemCount - 1
                ) {
                    // With 20 rows loaded, this fires once row 19 is visible while scrolling down.
                    // It fires again on each further downward scroll event at the end, so the view
                    // model may receive repeated requests.
                    viewModel.onUserIntent(HistoryIntents.LoadMoreData)
                }
            }
        })
        // Pull-to-refresh sends the same intent as the error view's retry button.
        binding.swipeRefreshContainerHistory.setOnRefreshListener {
            viewModel.onUserIntent(HistoryIntents.GetHistoryItems)
        }
        // Passing viewLifecycleOwner instead of the fragment ties delivery to the current view's
        // lifetime.
        viewModel.bind(viewLifecycleOwner, this)
        // Sent on every view creation, so returning from the back stack starts the tab again.
        viewModel.onUserIntent(HistoryIntents.Init)
    }

    override fun render(state: HistoryStates) {
        when (state) {
            // Idle draws nothing; the views keep whatever they last showed.
            HistoryStates.Idle -> Unit
            is HistoryStates.ShowHistoryItems -> {
                binding.errorViewHistory.visibility = View.GONE
                binding.recyclerViewHistory.visibility = View.VISIBLE
                // submitList diffs against the previous list through HistoryAdapter's callback, so
                // only changed rows rebind.
                adapter.submitList(state.historyDetailsUIModelList)
            }
            is HistoryStates.Empty -> binding.errorViewHistory.apply {
                setDescription(state.message)
                setImageDrawable(R.drawable.ic_empty_desk)
                binding.recyclerViewHistory.visibility = View.GONE
                visibility = View.VISIBLE
            }
            is HistoryStates.ShowError -> binding.errorViewHistory.apply {
                setMessage(state.message)
                setRetryButtonText(state.buttonLabel)
                setRetryListener { viewModel.onUserIntent(HistoryIntents.GetHistoryItems) }
                binding.recyclerViewHistory.visibility = View.GONE
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Effects are transient UI changes that are not kept in the state.
     */
    override fun runEffect(effect: HistoryEffects) {
        when (effect) {
            HistoryEffects.ShowLoading -> {
                // Stops the swipe spinner so only the full-screen progress container shows during
                // a load.
                binding.swipeRefreshContainerHistory.isRefreshing = false
                binding.containerProgressBarHistory.visibility = View.VISIBLE
            }
            HistoryEffects.HideLoading -> binding.containerProgressBarHistory.visibility = View.GONE
            // Paging uses its own progress view, so loading more never covers the rows already
            // shown.
            HistoryEffects.ShowLoadingMoreData -> binding.containerLoadMoreProgressBar.visibility = View.VISIBLE
            HistoryEffects.HideLoadingMoreData -> binding.containerLoadMoreProgressBar.visibility = View.GONE
            is HistoryEffects.ShowLoadingMoreDataError -> showToast(effect.errorMessage)
        }
    }

    /**
     * The message is a string resource id, not text.
     */
    private fun showToast(@StringRes message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
