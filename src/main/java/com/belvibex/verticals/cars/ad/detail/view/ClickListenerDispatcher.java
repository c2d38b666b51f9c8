/*
 * Lets one listener class stand in for several click handlers across ad detail, featured dealer
 * and my-account views. Whoever builds it picks a type code and supplies up to three objects, and
 * onClick reads the code and calls the matching static handler with those objects plus the clicked
 * view.
 */
package com.belvibex.verticals.cars.ad.detail.view;

import android.app.Activity;
import android.view.View;

import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.base.data.ad.AdvertUIModel;
import com.belvibex.verticals.base.fragments.myaccount.MyAdCellButtonsListener;
import com.belvibex.verticals.cars.listing.ads.common.view.holders.featureddealer.FeaturedDealerAdapter;
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd;
import com.belvibex.verticals.cars.myaccount.listing.views.custom.AdButtonsView;
import com.onetrust.otpublishers.headless.UI.adapter.k_2;
import com.onetrust.otpublishers.headless.UI.adapter.m_2;
import com.onetrust.otpublishers.headless.UI.fragment.n;

// Forwards clicks to the handler selected by type, passing the captured objects along.
public final class ClickListenerDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * Target comes before type here, unlike the field order. For example, new
     * ClickListenerDispatcher(holder, 0, activity, ad) makes a click call
     * AdDetailsHolderV2.handleClick(holder, activity, ad, view).
     */
    public ClickListenerDispatcher(Object target, int type, Object first, Object second) {
        this.type = type;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        Object target = this.target;
        // Casts happen only at click time, so an object of the wrong class for its code fails with
        // ClassCastException when the view is tapped, not when the listener is built.
        switch (type) {
            case 0:
                AdDetailsHolderV2.handleClick((AdDetailsHolderV2) target, (Activity) first, (Ad) second, view);
                return;
            case 1:
                FeaturedDealerAdapter.ViewHolder.handleClick((FeaturedDealerAdapter) target, (AdvertUIModel) first, (FeaturedDealerAdapter.ViewHolder) second, view);
                return;
            case 2:
                AdButtonsView.handleClick((MyAdCellButtonsListener) target, (MyAccountAd) first, (AdButtonsView) second, view);
                return;
            case 3:
                k_2.a((k_2) target, (n) first, (k_2.a_2) second, view);
                return;
            // Any code other than 0 to 3, negatives included, ends up in this branch.
            default:
                m_2.a((m_2) target, (n) first, (m_2.a_2) second, view);
                return;
        }
    }
}
