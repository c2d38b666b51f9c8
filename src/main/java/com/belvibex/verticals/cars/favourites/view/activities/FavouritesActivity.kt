/*
 * Hosts FavoritesTabFragment in a single-pane screen with a toolbar, a favourites title and no
 * elevation. Callers start it with startForResult, which stores the saved-searches flag in the
 * intent. createFragment later reads that flag back and passes it to the fragment, so the intent
 * must be in place before the base class asks for the fragment.
 */
package com.belvibex.verticals.cars.favourites.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.belvibex.verticals.base.activities.SinglePaneActivity
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.favourites.view.fragments.FavoritesTabFragment

class FavouritesActivity : SinglePaneActivity<FavoritesTabFragment>() {

    companion object {
        const val START_IN_SAVED_SEARCHES = "startInSavedSearches"
        /**
         * Callers compare this request code in their result callback to recognise results coming
         * from this screen.
         */
        const val FAVOURITES_REQUEST_CODE = 7363
        const val FAVOURITES_REQUEST_ACTION_TOOLTIP_SAVED_SEARCHES =
            "FavouritesRequestActionTooltipSavedSearches"
        const val FAVOURITES_REQUEST_ACTION_TOOLTIP_AD_FAVOURITE =
            "FavouritesRequestActionTooltipAdFavourite"

        fun startForResult(activity: Activity, startInSavedSearches: Boolean) {
            Intent(activity, FavouritesActivity::class.java).apply {
                putExtra(START_IN_SAVED_SEARCHES, startInSavedSearches)
            }.also {
                // Launches from the calling activity, so the result is delivered back to that
                // activity.
                activity.startActivityForResult(it, FAVOURITES_REQUEST_CODE)
            }
        }
    }

    /**
     * Re-read from the current intent on every access. It is false when the activity was started
     * without the extra.
     */
    private val startInSavedSearchesFromIntent
        get() = intent.getBooleanExtra(START_IN_SAVED_SEARCHES, false)

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        applyNoElevation()
    }

    override fun createFragment(): FavoritesTabFragment =
        FavoritesTabFragment.newInstance(startInSavedSearchesFromIntent)

    /**
     * Returns false, consistent with applyNoElevation in onPostCreate.
     */
    override fun getHasElevation(): Boolean = false

    override fun getPageTitleRes(): Int = R.string.menu_favourites

    override fun hasToolbar(): Boolean = true
}
