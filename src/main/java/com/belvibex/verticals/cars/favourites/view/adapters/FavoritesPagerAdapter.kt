/*
 * Supplies two favourites tabs to a pager: FavouritesFragment at position 0 and
 * SavedSearchesFragment at any other position. Tab titles come from the ads and searches counts.
 * They are built once in init and rebuilt by refreshPageTitlesAndNotify, which only replaces the
 * title array. The page count follows the array's size.
 */
package com.belvibex.verticals.cars.favourites.view.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.telnezo.views.fragments.FavouritesFragment
import com.belvibex.savedsearch.ui.SavedSearchesFragment
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.favourites.usecase.GetFavouriteAdsCounterUseCase
import com.belvibex.verticals.cars.favourites.view.adapters.secondary.DirectStateFragmentPagerAdapter
import com.belvibex.verticals.cars.favourites.viewmodel.managers.ObservedSearchesManager

class FavoritesPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    getFavouriteAdsCounterUseCase: GetFavouriteAdsCounterUseCase
) : DirectStateFragmentPagerAdapter<Fragment>(fm) {

    /**
     * Stays empty until init fills it, so getCount and getPageTitle depend on init having run.
     */
    private var titles: Array<String> = arrayOf()

    /**
     * Both counts are read synchronously at construction: ads through the use case and searches
     * from the ObservedSearchesManager singleton.
     */
    init {
        refreshPageTitlesAndNotify(
            getFavouriteAdsCounterUseCase(),
            ObservedSearchesManager.getInstance(context).count
        )
    }

    /**
     * Returns 2 once init has run.
     */
    override fun getCount(): Int = titles.size

    /**
     * Position 0 is the ads tab. Every other position is the searches tab; the legacy observed
     * searches list is the same screen, so both flag states use SavedSearchesFragment.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            FavouritesFragment.newInstance()
        } else {
            SavedSearchesFragment.newInstance()
        }
    }

    /**
     * Only positions 0 and 1 exist in titles. Any other position throws an index exception.
     */
    override fun getPageTitle(position: Int): String = titles[position]

    fun refreshPageTitlesAndNotify(observedAdsCount: Int, observedSearchesCount: Int) {
        titles = arrayOf(
            getObservedAdsTitle(observedAdsCount),
            getObservedSearchesTitle(observedSearchesCount)
        )
    }

    private fun getObservedAdsTitle(observedAdsCount: Int) =
        buildTitleBasedOnCount(observedAdsCount, context.getString(R.string.obs_ads))

    private fun getObservedSearchesTitle(observedSearchesCount: Int) =
        buildTitleBasedOnCount(observedSearchesCount, context.getString(R.string.obs_searches))

    /**
     * For example, a count of 3 with a base title of "Searches" gives "Searches (3)". A count of
     * zero or below gives the base title alone.
     */
    private fun buildTitleBasedOnCount(count: Int, baseTitle: String) = when {
        count > 0 -> "$baseTitle ($count)"
        else -> baseTitle
    }
}
