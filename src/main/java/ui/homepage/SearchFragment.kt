/*
 * Drives the home page's filters card from the view model it shares with the activity. While the
 * view is started, it collects the groups, UI effects and counters, and asks for the groups of the
 * current screen and for the ad count. renderFilterGroups lays the groups out, and applyUIEffects
 * then shows or removes single filters. Each widget from buildFilterView turns user input back
 * into view model intents. Tapping the ad count opens the results; when the new search is off, the
 * session's applied filters are first copied to the legacy search.
 */
package ui.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belvibex.search.R
import com.belvibex.search.databinding.SearchFragmentLayoutBinding
import com.daltatix.filters.di.SearchProvider
import com.prirotro.anticorruption.SearchResultsActivityRouter
import com.prirotro.domain.session.MigrateSearchResultSessionLegacy
import com.prirotro.mappers.SearchSubscriptionMapper
import dagger.android.support.DaggerFragment
import data.Effect
import data.FilterGroup
import data.FilterScreen
import data.FilterType
import data.LocationFilterValue
import data.SelectFilterValue
import data.UIEffect
import data.filters.FiltersKey
import data.filters.FiltersV1ValuesMapper
import data.filters.FiltersRepository
import data.session.SearchSession
import domain.GroupsAndUIEffects
import experiment.FiltersExperiment
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.AsyncValue
import ui.FiltersWidgetFactory
import ui.LocationNavigation
import ui.advanced.grouped.GroupedFiltersActivity

/**
 * The filters card of the home page: the filters of the "all" group and one entry per other group,
 * the live count of matching ads, and the location picker.
 */
class SearchFragment : DaggerFragment() {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var widgetFactory: FiltersWidgetFactory

    @Inject
    lateinit var locationNavigation: LocationNavigation

    @Inject
    lateinit var filtersExperiment: FiltersExperiment

    @Inject
    lateinit var searchSession: SearchSession

    @Inject
    lateinit var legacySearch: MigrateSearchResultSessionLegacy

    @Inject
    lateinit var subscriptionMapper: SearchSubscriptionMapper

    @Inject
    lateinit var filtersRepo: FiltersRepository

    /**
     * Shared with the activity, so the home page and its other cards see one search.
     */
    val vm: SearchViewModel by activityViewModels { vmFactory }

    /**
     * Set in onViewCreated and cleared in onDestroyView. Every render method reads it with a null
     * check, so a call that arrives while there is no view does nothing.
     */
    private var binding: SearchFragmentLayoutBinding? = null

    /**
     * Read each time the groups are requested, so the experiment variant is checked on every start
     * of the view.
     */
    private val screen: FilterScreen
        get() = if (filtersExperiment.isVariantB()) FilterScreen.HOME_EXPERIMENT else FilterScreen.HOME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationNavigation.registerForResult(this)
        // The listener reaches the card only through binding, so a choice that arrives without a
        // view still updates the view model but not the shown location name.
        locationNavigation.onLocationSelectionListener = { locationName, cityId, regionId ->
            vm.onUserIntent(SearchIntents.SelectLocation(LocationFilterValue(regionId, cityId, locationName)))
            binding?.searchView?.setLocationValue(locationName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.search_fragment_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ad count label doubles as the button that opens the results.
        binding = BindSearchFragmentLayout(view).also { it.totalAds.setOnClickListener { showResults() } }
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels these collectors on stop and reruns the block on each
            // start. The groups and the count are therefore requested again every time the card
            // comes back to the foreground.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { vm.groupsFlow.collect(FilterGroupsCollector(this@SearchFragment)) }
                launch { collectUiEffects(this@SearchFragment) }
                launch { collectCounters(this@SearchFragment) }
                vm.onUserIntent(SearchIntents.GetFilterGroups(screen, true))
                vm.onUserIntent(SearchIntents.GetCounters)
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Without the new search the results read the legacy search fields, so the card's filters go
     * there first, as an opened saved search's do.
     */
    private fun showResults() = viewLifecycleOwner.lifecycleScope.launch {
        if (!SearchProvider.isNewSearchActive()) {
            // Each value as the legacy request sends it (a ticked checkbox as 1, not the saved search's "true").
            val sent = FiltersV1ValuesMapper().map(searchSession.appliedFilters)
            // The saved-search mapping gives pairs by bare key. Where the legacy mapper has a
            // value under search[key] for the same key, that value wins; other keys keep the
            // mapping's value. For example, k to "true" with search[k] mapped to 1 goes on as k to
            // 1.
            legacySearch.migrateSearchSession(subscriptionMapper.mapSavedSearchParameters(searchSession.appliedFilters, searchSession.categoryId.toString())
                .map { (key, value) -> key to (sent["search[$key]"] ?: value) })
        }
        // Runs after migrateSearchSession returns in the same coroutine, so the results open with
        // the legacy fields already written.
        SearchResultsActivityRouter.start(requireContext(), false, false)
    }

    /** The group's screen lists the results' filters of the category, so they are loaded first. */
    private fun openGroup(group: FilterGroup) = viewLifecycleOwner.lifecycleScope.launch {
        filtersRepo.getFilters(FiltersKey(searchSession.categoryId, FilterScreen.LISTING))
        // Reached only after getFilters returns, so the group screen starts after that load.
        GroupedFiltersActivity.start(requireActivity(), group)
    }

    fun changeCategory(id: Int, screen: FilterScreen) {
        vm.onUserIntent(SearchIntents.ChangeCategory(id, screen, false))
    }

    fun renderFilterGroups(value: AsyncValue<GroupsAndUIEffects>) {
        val searchView = binding?.searchView ?: return
        when (value) {
            is AsyncValue.Success -> {
                // The card is rendered with no filters first, then each group of this emission is
                // added in list order.
                searchView.renderFilter(emptyList())
                value.data.groups.forEach { group ->
                    // The filters of the "all" group stand on the card itself; every other group
                    // is one entry with its counter.
                    if (group.config == null || group.config.renderAs == FilterType.NONE) {
                        searchView.renderFilterGroups(group.filters.map { buildFilterView(it) })
                    } else {
                        searchView.renderFilterGroups(
                            listOf(widgetFactory.buildFilterGroup(requireContext(), group) { openGroup(it) })
                        )
                    }
                }
                // Effects run after all groups are laid out, since they remove and re-add widgets
                // by filter id among them.
                applyUIEffects(value.data.effects)
                // Counters come last, on the group entries just built; each pair is a group id and
                // its count.
                vm.updateFilterGroupsCounters().forEach { (id, count) -> searchView.updateFilterGroupCounter(id, count) }
            }
            // Any state other than Success or Failure shows the loading view.
            AsyncValue.Failure -> searchView.showRetry()
            else -> searchView.showLoading()
        }
    }

    fun applyUIEffects(effects: Set<UIEffect>) {
        val searchView = binding?.searchView ?: return
        effects.forEach { uiEffect ->
            when (uiEffect.effect) {
                // The target is removed first so a filter already on the card is replaced rather
                // than shown twice. It is then placed under its parentId.
                Effect.Show, Effect.Enable -> {
                    searchView.removeFilter(uiEffect.target.id)
                    searchView.showFilter(buildFilterView(uiEffect.target), uiEffect.target.parentId)
                }
                // Hiding and disabling both just take the filter's widget off the card.
                Effect.Hide, Effect.Disable -> searchView.removeFilter(uiEffect.target.id)
            }
        }
    }

    fun renderCounters(counter: Int) {
        binding?.totalAds?.text = getString(pl.otomoto.R.string.filters_total_ads, counter)
    }

    fun renderErrorMessageForCounters() {
        binding?.totalAds?.text = getString(pl.otomoto.R.string.filters_total_ads_error)
    }

    /**
     * Builds the widgets for a group's own filters and for Show and Enable effects.
     */
    private fun buildFilterView(filter: data.Filter): FilterView = widgetFactory.build(
        context = requireContext(),
        fm = childFragmentManager,
        filter = filter,
        value = filter.value,
        // The session's value of a filter other than a select stands in its value.
        selectedValue = filter.selectedValue ?: filter.value.takeUnless { it is SelectFilterValue },
        onValueSelected = { selected, value -> vm.onUserIntent(SearchIntents.SelectValue(selected, value)) },
        onFilterCleared = { vm.onUserIntent(SearchIntents.ClearFilter(it)) },
        onClick = {
            if (it.config.renderAs == FilterType.LOCATION) {
                // Location filters open the picker instead of sending ClickFilter. The choice
                // comes back through the listener set in onCreate.
                locationNavigation.navigateToLocation()
            } else {
                vm.onUserIntent(SearchIntents.ClickFilter(it))
            }
        },
    )
}
