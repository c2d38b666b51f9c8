/*
 * Hosts a single FavoritesTabFragment as a page with a toolbar and no elevation, and passes along
 * whether the tabs should open on saved searches. The flag travels through the fragment's
 * arguments Bundle: create writes it, and it is read back when the child fragment is made.
 */
package com.belvibex.verticals.cars.favourites.view.fragments

import android.os.Bundle
import android.view.View
import com.belvibex.verticals.base.fragments.SinglePaneFragment
import com.belvibex.verticals.cars.R

class FavoritesHomeFragment : SinglePaneFragment<FavoritesTabFragment>() {

    companion object {
        private const val START_IN_SAVED_SEARCHES = "startInSavedSearches"

        fun create(startInSavedSearches: Boolean = false): FavoritesHomeFragment {
            return FavoritesHomeFragment().apply{
                arguments = Bundle().apply{
                    putBoolean(START_IN_SAVED_SEARCHES, startInSavedSearches)
                }
            }
        }
    }


    /**
     * Falls back to false when arguments are missing, as happens when the fragment was built
     * without create.
     */
    private fun getStartInSavedSearchesFromIntent() = arguments?.getBoolean(START_IN_SAVED_SEARCHES) ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyNoElevation()
    }

    override fun createFragment() = FavoritesTabFragment.newInstance(getStartInSavedSearchesFromIntent())

    override fun hasToolbar() = true

    override val canGoBack: Boolean
        get() = false

    override val hasElevation: Boolean
        get() = false

    override fun getPageTitleRes() = R.string.menu_favourites
}
