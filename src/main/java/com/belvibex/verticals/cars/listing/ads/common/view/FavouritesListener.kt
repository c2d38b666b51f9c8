/*
 * Handles favourite taps on ad list items. onFavouriteClick first asks the optional onClick gate.
 * When allowed, it starts a coroutine that adds the ad id if it is not yet observed and removes it
 * if it is. The use case result picks the snackbar text. Both use cases come from DI unless passed
 * in.
 */
package com.belvibex.verticals.cars.listing.ads.common.view

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.utils.util.CarsSnackBar
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.DI
import com.belvibex.verticals.cars.favourites.usecase.AddFavouriteUseCase
import com.belvibex.verticals.cars.favourites.usecase.RemoveFavouriteUseCase
import com.belvibex.verticals.cars.listing.ads.common.view.holders.BaseViewHolder
import kotlinx.coroutines.launch

class FavouritesListener(
    private val context: Context,
    private val viewLifecycleOwner: LifecycleOwner,
    private val activity: Activity,
    internal val addFavouriteUseCase: AddFavouriteUseCase = DI.get().provideFavouriteUseCase(),
    internal val removeFavouriteUseCase: RemoveFavouriteUseCase = DI.get().provideRemoveFavouriteUseCase(),
    // by default all clicks are allowed
    private val onClick: ((Ad, Boolean) -> Boolean)? = { _, _ -> true }
) : BaseViewHolder.OnFavouriteListener<Ad> {

    private fun clickedOnFavourite(context: Context, id: String, isObserved: Boolean) {
        handleFavouriteRequest(context, id, isObserved)
    }

    // A false result shows the same parsing-error text whether the failed request was an add or a
    // remove.
    internal fun favouriteMessage(@StringRes stringRes: Int, result: Boolean) {
        CarsSnackBar.showSnackbarMessage(
            activity,
            if (result)
                stringRes
            else
                R.string.error_json_parsing
        )
    }

    private fun handleFavouriteRequest(context: Context, id: String, isObserved: Boolean) {
        // The coroutine runs in the view's lifecycle scope, so it is cancelled when that lifecycle
        // is destroyed and the snackbar may never show.
        viewLifecycleOwner.lifecycleScope.launch {
            // isObserved is the state before the tap: false means the ad gets added, true means it
            // gets removed.
            if (!isObserved) {
                val resultRes = R.string.added_to_observed
                val result = addFavouriteUseCase.addFavouriteAd(id)

                favouriteMessage(resultRes, result)
            } else {
                val resultRes = R.string.removed_from_observed
                val result = removeFavouriteUseCase(id)

                favouriteMessage(resultRes, result)
            }
        }
    }

    override fun onFavouriteClick(item: Ad, observed: Boolean): Boolean =
        if (onClick?.invoke(item, observed) != false) {
            clickedOnFavourite(context, item.id, observed)
            true
        } else {
            false
        }

}
