/*
 * Screen that edits the search held by SearchViewModel. User actions are sent to the view model as
 * SearchIntents, and three coroutines launched in onCreate keep the screen in step with it; the
 * one shown here renders filter groups from vm.groupsFlow. loadFilters asks for both the filter
 * groups and the counters. It runs when the groups flow is subscribed, after clearing, after a
 * category tab is picked, and on return from a grouped filter screen. Filter views come from the
 * injected FiltersWidgetFactory, and their callbacks send further intents, so selections are held
 * by the view model rather than by this activity.
 */
package ui.advanced

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dalvivia.navigation.LocationActivityArgs
import com.dalvivia.navigation.LocationActivityResultContract
import com.google.android.material.tabs.TabLayout
import dagger.android.support.DaggerAppCompatActivity
import data.Effect
import data.FilterScreen
import data.FilterType
import data.LocationFilterValue
import data.SelectFilterValue
import data.UIEffect
import data.categories.Category
import domain.GroupsAndUIEffects
import javax.inject.Inject
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import pl.otomoto.R
import ui.AsyncValue
import ui.FiltersWidgetFactory
import ui.advanced.grouped.GroupedFiltersActivity
import ui.homepage.FilterView
import ui.homepage.SearchIntents
import ui.homepage.SearchView
import ui.homepage.SearchViewModel

/**
 * All filters of the results' search, by category, with the live count of matching ads. Applying
 * answers the results screen with result code 900, which reloads its list.
 */
class AdvancedFiltersActivity : DaggerAppCompatActivity() {

    /**
     * Filled by injection inside super.onCreate. vm below is created on its first read, which
     * happens after that call, so the factory is set in time.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var widgetFactory: FiltersWidgetFactory

    /**
     * viewModels keeps the same SearchViewModel across configuration changes, so the search state
     * survives rotation.
     */
    val vm: SearchViewModel by viewModels { vmFactory }

    private lateinit var searchView: SearchView

    /** The place field opens the location picker; the picked place becomes the search's location. */
    private val pickLocation = registerForActivityResult(LocationActivityResultContract()) { place ->
        place ?: return@registerForActivityResult
        // A missing region id, city id or name becomes an empty string, so the location value
        // always holds three strings.
        vm.onUserIntent(SearchIntents.SelectLocation(LocationFilterValue(place.regionId.orEmpty(), place.cityId.orEmpty(), place.name.orEmpty())))
        searchView.setLocationValue(place.name.orEmpty())
    }
    private lateinit var categoryTabs: TabLayout
    private lateinit var applyButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advanced_filters)
        val toolbar = findViewById<Toolbar>(R.id.advanced_filters_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.advanced_filters_title)
        searchView = findViewById(R.id.advanced_filters_search_view)
        categoryTabs = findViewById(R.id.advanced_filters_categories)
        applyButton = findViewById(R.id.advanced_filters_apply)
        // Only a result code is returned, with no data; the chosen filters are already held by the
        // view model.
        applyButton.setOnClickListener {
            setResult(RESULT_FILTERS_APPLIED)
            finish()
        }
        findViewById<Button>(R.id.advanced_filters_clear).setOnClickListener {
            vm.onUserIntent(SearchIntents.ClearFilters)
            loadFilters()
        }
        // The results' own category keeps the session's filters; another one starts it anew.
        intent.getIntExtra(KEY_CATEGORY_ID, NO_CATEGORY).takeIf { it != NO_CATEGORY && it != vm.activeCategoryId }?.let {
            // savedInstanceState is null only on the first creation, so a rotation does not change
            // the category again. On a fresh start with an active category of 29, an extra of 31
            // sends ChangeCategory(31, LISTING, false), while an extra of 29 or -1 sends nothing.
            if (savedInstanceState == null) vm.onUserIntent(SearchIntents.ChangeCategory(it, FilterScreen.LISTING, false))
        }

        // Both blocks run in lifecycleScope, so they are cancelled when the activity is destroyed.
        lifecycleScope.launch { CategoriesRepeatBlock(this@AdvancedFiltersActivity).run() }
        lifecycleScope.launch { CountersRepeatBlock(this@AdvancedFiltersActivity).run() }
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts each time
            // it returns there; onSubscription then reloads the filters on every restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Asked once the collector listens: groups of a cached key are emitted at once.
                vm.groupsFlow.onSubscription { loadFilters() }.collect { renderFilterGroups(it) }
            }
        }
        vm.onUserIntent(SearchIntents.GetCategories)
    }

    /**
     * Up finishes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back from a filter group, its counters and the count are loaded again.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code from the grouped screen triggers the reload, including a cancel.
        if (requestCode == GroupedFiltersActivity.REQUEST_CODE) loadFilters()
    }

    private fun loadFilters() {
        vm.onUserIntent(SearchIntents.GetFilterGroups(FilterScreen.LISTING, true))
        vm.onUserIntent(SearchIntents.GetCounters)
    }

    /**
     * One tab per category; the search's category is selected, and picking another one loads its
     * filters.
     */
    fun renderCategories(value: AsyncValue<List<Category>>) {
        // Loading and failure states are ignored, so the existing tabs stay until a success
        // arrives.
        if (value !is AsyncValue.Success) return
        // The listeners are removed first because adding a selected tab notifies them. Otherwise
        // every render would send ChangeCategory for the current category and reload the filters.
        categoryTabs.clearOnTabSelectedListeners()
        categoryTabs.removeAllTabs()
        value.data.forEach { category ->
            val tab = categoryTabs.newTab().setText(category.name).setTag(category.id)
            categoryTabs.addTab(tab, category.id.toIntOrNull() == vm.activeCategoryId)
        }
        categoryTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tag is the category's id string set above; an id that does not parse as an
                // int is ignored.
                val id = (tab.tag as String).toIntOrNull() ?: return
                vm.onUserIntent(SearchIntents.ChangeCategory(id, FilterScreen.LISTING, true))
                loadFilters()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    fun renderCounters(counter: Int) {
        // The count fills the string's format argument, so 1234 becomes part of the apply button's
        // label.
        applyButton.text = getString(R.string.filters_total_ads, counter)
    }

    fun renderErrorMessageForCounters() {
        applyButton.setText(R.string.filters_total_ads_error)
    }

    private fun renderFilterGroups(value: AsyncValue<GroupsAndUIEffects>) {
        when (value) {
            is AsyncValue.Success -> {
                searchView.renderFilter(emptyList())
                value.data.groups.forEach { group ->
                    if (group.config == null || group.config.renderAs == FilterType.NONE) {
                        // Groups with no config, or with renderAs NONE, show each of their filters
                        // as its own view.
                        searchView.renderFilterGroups(group.filters.map { buildFilterView(it) })
                    } else {
                        // Any other group becomes one widget. Its click opens
                        // GroupedFiltersActivity, whose return is handled in onActivityResult.
                        searchView.renderFilterGroups(listOf(widgetFactory.buildFilterGroup(this, group) { GroupedFiltersActivity.start(this, it) }))
                    }
                }
                // Effects are applied after every group is built, so removeFilter and showFilter
                // act on the views just rendered.
                applyUIEffects(value.data.effects)
                vm.updateFilterGroupsCounters().forEach { (id, count) -> searchView.updateFilterGroupCounter(id, count) }
            }
            // Failure offers a retry; any other state shows the loading indicator.
            AsyncValue.Failure -> searchView.showRetry()
            else -> searchView.showLoading()
        }
    }

    private fun applyUIEffects(effects: Set<UIEffect>) {
        effects.forEach { uiEffect ->
            when (uiEffect.effect) {
                // Removing the filter first replaces a view already on screen instead of adding it
                // twice; the new view is then placed under its parentId.
                Effect.Show, Effect.Enable -> {
                    searchView.removeFilter(uiEffect.target.id)
                    searchView.showFilter(buildFilterView(uiEffect.target), uiEffect.target.parentId)
                }
                Effect.Hide, Effect.Disable -> searchView.removeFilter(uiEffect.target.id)
            }
        }
    }

    private fun buildFilterView(filter: data.Filter): FilterView = widgetFactory.build(
        context = this,
        fm = supportFragmentManager,
        filter = filter,
        value = filter.value,
        // The session's value of a filter other than a select stands in its value.
        selectedValue = filter.selectedValue ?: filter.value.takeUnless { it is SelectFilterValue },
        onValueSelected = { selected, value -> vm.onUserIntent(SearchIntents.SelectValue(selected, value)) },
        onFilterCleared = { vm.onUserIntent(SearchIntents.ClearFilter(it)) },
        onClick = {
            if (it.config.renderAs == FilterType.LOCATION) pickLocation.launch(LocationActivityArgs(""))
            else vm.onUserIntent(SearchIntents.ClickFilter(it))
        },
    )

    companion object {
        const val RESULT_FILTERS_APPLIED = 900
        private const val REQUEST_CODE = 4521
        private const val KEY_FROM_RESULTS = "fromResults"
        private const val KEY_CATEGORY_ID = "categoryId"
        // Int extras cannot hold null, so -1 marks an absent category, both in start and when
        // onCreate reads the extra.
        private const val NO_CATEGORY = -1

        fun start(fragment: Fragment, fromResults: Boolean, categoryId: Int?) {
            val intent = Intent(fragment.requireContext(), AdvancedFiltersActivity::class.java)
                .putExtra(KEY_FROM_RESULTS, fromResults)
                .putExtra(KEY_CATEGORY_ID, categoryId ?: NO_CATEGORY)
            // The activity is started from the fragment, so the result goes to the fragment's
            // onActivityResult under REQUEST_CODE.
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
