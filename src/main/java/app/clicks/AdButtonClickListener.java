/*
 * Routes a click on one of an ad's buttons to one of three static handlers on AdButtonsView. Each
 * handler receives the account-ad listener, the ad, the ad list and the clicked view. The handler
 * is fixed by selector when the listener is built, so one class can serve several buttons.
 */
package app.clicks;

import android.view.View;

import com.belvibex.verticals.base.fragments.myaccount.MyAdCellButtonsListener;
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd;
import com.belvibex.verticals.cars.myaccount.listing.views.custom.AdButtonsView;

import java.util.ArrayList;

/** Forwards a click on an ad button to the action chosen by {@code selector}. */
public final class AdButtonClickListener implements View.OnClickListener {

    public final int selector;
    public final MyAdCellButtonsListener listener;
    public final MyAccountAd ad;
    public final ArrayList ads;

    public AdButtonClickListener(MyAdCellButtonsListener listener, MyAccountAd ad, ArrayList ads, int selector) {
        this.selector = selector;
        this.listener = listener;
        this.ad = ad;
        this.ads = ads;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 calls moreActionsLandClick and 1 calls moreActionsClick. Any other value,
        // negative or above 1, calls singleActionClick.
        switch (selector) {
            case 0:
                AdButtonsView.moreActionsLandClick(listener, ad, ads, view);
                break;
            case 1:
                AdButtonsView.moreActionsClick(listener, ad, ads, view);
                break;
            default:
                AdButtonsView.singleActionClick(listener, ad, ads, view);
                break;
        }
    }
}
