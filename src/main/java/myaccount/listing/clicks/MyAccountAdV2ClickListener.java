/*
 * Same dispatch as the first listener, aimed at MyAccountAdViewHolderV2 instead. It hands the
 * holder, the captured ad and the clicked view to a static handler. Id 0 selects compare-market,
 * and any other id selects stats.
 */
package myaccount.listing.clicks;

import android.view.View;

import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd;
import com.belvibex.verticals.cars.myaccount.listing.views.ads.adapter.MyAccountAdViewHolderV2;

public final class MyAccountAdV2ClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Final and set once, so a holder showing a different ad needs a new listener to report that
     * ad.
     */
    public final MyAccountAd ad;
    public final MyAccountAdViewHolderV2 viewHolder;

    public MyAccountAdV2ClickListener(MyAccountAdViewHolderV2 myAccountAdViewHolderV2, MyAccountAd myAccountAd, int actionId) {
        this.actionId = actionId;
        this.viewHolder = myAccountAdViewHolderV2;
        this.ad = myAccountAd;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                MyAccountAdViewHolderV2.invokeCompareMarketClick(this.viewHolder, this.ad, view);
                return;
            default:
                MyAccountAdViewHolderV2.invokeStatsClick(this.viewHolder, this.ad, view);
                return;
        }
    }
}
