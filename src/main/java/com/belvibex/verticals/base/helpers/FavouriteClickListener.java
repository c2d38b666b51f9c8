/*
 * Click handler for a favourite toggle: it captures an ad, its list position, the listener and the
 * favourite use case when created, and on each click passes them, with both the captured and the
 * clicked view, to FavoritesHelper.handleFavouriteClick.
 */
package com.belvibex.verticals.base.helpers;

import android.view.View;

import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.cars.favourites.usecase.IsFavouriteAdUseCase;
import com.belvibex.verticals.cars.listing.ads.common.view.holders.BaseViewHolder;

public final class FavouriteClickListener implements View.OnClickListener {
    public final IsFavouriteAdUseCase favouriteUseCase;
    public final Ad ad;
    public final BaseViewHolder.OnFavouriteListener favouriteListener;
    /**
     * Fixed at construction, so a listener must be rebuilt whenever its item moves.
     */
    public final int position;
    public final View view;

    public FavouriteClickListener(View view, Ad ad, int position, BaseViewHolder.OnFavouriteListener favouriteListener,
                                  IsFavouriteAdUseCase favouriteUseCase) {
        this.favouriteUseCase = favouriteUseCase;
        this.ad = ad;
        this.favouriteListener = favouriteListener;
        this.position = position;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        FavoritesHelper.handleFavouriteClick(favouriteUseCase, ad, favouriteListener, position, view, v);
    }
}
