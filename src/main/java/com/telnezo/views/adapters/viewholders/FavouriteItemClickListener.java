/*
 * Routes a click on a favourite ad's view to one of two static handlers on FavouriteViewHolder,
 * chosen by the action code fixed at construction. The listener itself keeps no state beyond the
 * holder, the ad and that code.
 */
package com.telnezo.views.adapters.viewholders;

import android.view.View;

import com.belvibex.domain.favourites.FavouriteAd;

public final class FavouriteItemClickListener implements View.OnClickListener {
    public final FavouriteViewHolder holder;
    public final FavouriteAd ad;
    // 0 dispatches to handleAdClick, any other value to handleAdActionClick
    public final int action;

    public FavouriteItemClickListener(FavouriteViewHolder holder, FavouriteAd ad, int action) {
        this.action = action;
        this.holder = holder;
        this.ad = ad;
    }

    @Override
    public final void onClick(View v) {

        // The handlers are static, so the holder and ad are passed explicitly along with the
        // clicked view.
        switch (action) {
            case 0:
                FavouriteViewHolder.handleAdClick(holder, ad, v);
                break;
            default:
                FavouriteViewHolder.handleAdActionClick(holder, ad, v);
                break;
        }
    }
}
