package ui.advanced.grouped

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belvibex.search.R
import com.belvibex.search.databinding.SearchGroupedFiltersFragmentLayoutBinding
import dagger.android.support.DaggerFragment
import data.Filter
import data.FilterScreen
import data.SelectFilterValue
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.AsyncValue
import ui.homepage.FilterView
import ui.homepage.SearchIntents
import ui.homepage.SearchViewModel

/**
 * The filters of one filter group, with the live count of matching ads. Clearing empties the
 * group's filters; applying returns to the filters screen.
 */
class GroupedFiltersFragment : DaggerFragment() {

    @Inject
    lateinit var widgetFactory: GroupWidgetFactory

    /**
     * Shared with the hosting activity, whose factory builds it.
     */
    val vm: SearchViewModel by createViewModelLazy(
        SearchViewModel::class,
        ActivityViewModelStoreProvider(this),
        factoryProducer = ActivityViewModelFactoryProvider(this),
    )

    private var binding: SearchGroupedFiltersFragmentLayoutBinding? = null

    private val groupId: String
        get() = requireArguments().getString(KEY_GROUP_ID).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.search_grouped_filters_fragment_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = GroupedFiltersBinder(view).also { binding = it }
        binding.groupedFiltersApply.setOnClickListener {
            requireActivity().run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        binding.groupedFiltersClear.setOnClickListener {
            // As the first commit's grouped screen does: the group's filters are cleared in the session, then its
            // widgets are built anew from them (the state flow does not emit a list equal to the one shown).
            vm.onUserIntent(SearchIntents.ClearFilterForGroup(groupId))
            vm.onUserIntent(SearchIntents.GetFilters(FilterScreen.LISTING, groupId))
            handleFiltersFlow(vm.filtersFlow.value)
            vm.onUserIntent(SearchIntents.GetCounters)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { vm.filtersFlow.collect(FiltersFlowCollector(this@GroupedFiltersFragment)) }
                launch { collectCounters() }
                vm.onUserIntent(SearchIntents.GetFilters(FilterScreen.LISTING, groupId))
                vm.onUserIntent(SearchIntents.GetCounters)
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun handleFiltersFlow(state: AsyncValue<List<Filter>>) {
        val groupedSearchView = binding?.groupedSearchView ?: return
        when (state) {
            is AsyncValue.Success -> groupedSearchView.renderFilter(state.data.map { buildFilterView(it) })
            AsyncValue.Failure -> groupedSearchView.showRetry()
            else -> groupedSearchView.showLoading()
        }
    }

    fun renderCounters(counter: Int) {
        binding?.groupedFiltersApply?.text = getString(pl.otomoto.R.string.filters_total_ads, counter)
    }

    fun renderErrorMessageForCounters() {
        binding?.groupedFiltersApply?.setText(pl.otomoto.R.string.filters_total_ads_error)
    }

    private fun buildFilterView(filter: Filter): FilterView = widgetFactory.build(
        context = requireContext(),
        fm = childFragmentManager,
        filter = filter,
        value = filter.value,
        // As the filters screen does: the session's value of a filter other than a select stands in its value.
        selectedValue = filter.selectedValue ?: filter.value.takeUnless { it is SelectFilterValue },
        onValueSelected = { selected, value -> vm.onUserIntent(SearchIntents.SelectValue(selected, value)) },
        onFilterCleared = { vm.onUserIntent(SearchIntents.ClearFilter(it)) },
        onClick = { vm.onUserIntent(SearchIntents.ClickFilter(it)) },
    )

    companion object {
        private const val KEY_GROUP_ID = "groupId"

        fun newInstance(groupId: String) = GroupedFiltersFragment().apply {
            arguments = bundleOf(KEY_GROUP_ID to groupId)
        }
    }
}
