/*
 * Forwards a click on an ad row to its MyAccountAdViewHolder, passing the view holder, the ad
 * bound when the listener was made, and the clicked view. actionId 0 calls the compare-market
 * handler, and every other value calls the stats handler.
 */
package myaccount.listing.clicks;

import android.view.View;

import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd;
import com.belvibex.verticals.cars.myaccount.listing.views.ads.adapter.MyAccountAdViewHolder;

public final class MyAccountAdClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Fixed at construction, so this listener always reports this ad even if the holder is later
     * rebound.
     */
    public final MyAccountAd ad;
    public final MyAccountAdViewHolder viewHolder;

    public MyAccountAdClickListener(MyAccountAdViewHolder myAccountAdViewHolder, MyAccountAd myAccountAd, int actionId) {
        this.actionId = actionId;
        this.viewHolder = myAccountAdViewHolder;
        this.ad = myAccountAd;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                MyAccountAdViewHolder.invokeCompareMarketClick(this.viewHolder, this.ad, view);
                return;
            default:
                MyAccountAdViewHolder.invokeStatsClick(this.viewHolder, this.ad, view);
                return;
        }
    }
}
