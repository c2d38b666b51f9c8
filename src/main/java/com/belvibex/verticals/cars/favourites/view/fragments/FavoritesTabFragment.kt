package com.belvibex.verticals.cars.favourites.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.belvibex.savedsearch.domain.SavedSearchManager
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.cars.databinding.FragmentFavoritesTabBinding
import com.belvibex.verticals.cars.favourites.di.modules.observedDataStore
import com.belvibex.verticals.cars.favourites.usecase.GetFavouriteAdsCounterUseCase
import com.belvibex.verticals.cars.favourites.view.adapters.FavoritesPagerAdapter
import com.belvibex.verticals.cars.favourites.viewmodel.managers.ObservedSearchesManager
import com.daltatix.filters.di.SearchProvider
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The favourites screen: a favourite-ads tab and a saved-searches tab, each titled with its count.
 * It opens on the searches tab when asked to, or when there are saved searches and no favourite
 * ads.
 */
class FavoritesTabFragment : Fragment() {

    @Inject
    lateinit var carsTracker: CarsTracker

    @Inject
    lateinit var getFavouriteAdsCounterUseCase: GetFavouriteAdsCounterUseCase

    @Inject
    lateinit var savedSearchManager: SavedSearchManager

    lateinit var dataBinding: FragmentFavoritesTabBinding
        private set

    private var pagerAdapter: FavoritesPagerAdapter? = null

    val startInSavedSearchesFromArguments: Boolean
        get() = arguments?.getBoolean(START_IN_SAVED_SEARCHES) ?: false

    /**
     * The number of saved searches: from the saved-search service when the new saved searches are
     * on, otherwise from the legacy observed searches.
     */
    suspend fun observedSearchCounter(): Int =
        if (SearchProvider.isNewSavedSearchActive()) savedSearchManager.getSavedSearches().size
        else ObservedSearchesManager.getInstance(requireContext()).count

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = FragmentFavoritesTabBinding.inflate(inflater, container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = FavoritesPagerAdapter(requireContext(), childFragmentManager, getFavouriteAdsCounterUseCase)
        pagerAdapter = adapter
        dataBinding.pager.adapter = adapter
        dataBinding.tabs.setupWithViewPager(dataBinding.pager)
        // The tab is chosen only on first creation; after a restore the pager keeps its own page.
        if (savedInstanceState == null) {
            viewLifecycleOwner.lifecycleScope.launch {
                selectSavedSearchesTabIfNeeded(getFavouriteAdsCounterUseCase())
            }
        }
        // Each heart or removal stores the favourite ids anew; the ads tab's title follows the count.
        viewLifecycleOwner.lifecycleScope.launch {
            requireContext().observedDataStore.data.collect { refreshTitles() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Counts may have changed on other screens; the tab titles follow them.
        viewLifecycleOwner.lifecycleScope.launch { refreshTitles() }
    }

    private suspend fun refreshTitles() {
        pagerAdapter?.refreshPageTitlesAndNotify(getFavouriteAdsCounterUseCase(), observedSearchCounter())
        pagerAdapter?.notifyDataSetChanged()
    }

    companion object {
        private const val START_IN_SAVED_SEARCHES = "startInSavedSearches"

        fun newInstance(startInSavedSearches: Boolean): FavoritesTabFragment = FavoritesTabFragment().apply {
            arguments = Bundle().apply { putBoolean(START_IN_SAVED_SEARCHES, startInSavedSearches) }
        }
    }
}
