package com.belvibex.verticals.cars.myaccount.listing.views.ads;

import android.view.View;

/**
 * Sends a click on an item view to one of two static tooltip handlers, passing the fragment and
 * the clicked view. Selector 0 shows the tooltip from the button. Any other value, including
 * negatives, shows it from the icon.
 */
public final class AccountAdsListClickListener implements View.OnClickListener {
    public final int selector;
    public final AccountAdsListFragment fragment;

    public AccountAdsListClickListener(AccountAdsListFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // selector picks which of the two holder click handlers runs
        switch (this.selector) {
            case 0:
                AccountAdsListFragment$holderFactory$1.showTooltipFromButton(this.fragment, view);
                return;
            default:
                AccountAdsListFragment$holderFactory$1.showTooltipFromIcon(this.fragment, view);
                return;
        }
    }
}
