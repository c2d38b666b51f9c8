/*
 * Forwards a click on an ad item to one of two view-holder dispatch routines, passing the listener
 * and ad captured when this click listener was built, plus the clicked view.
 */
package homepage.click;

import android.view.View;

import com.belvibex.domain.model.buyerad.Ad;
import com.daltatix.featuredAds.FeaturedAdsViewHolder;
import com.daltatix.promotedAds.OnItemClickListener;
import com.daltatix.promotedAds.PromotedAdsViewHolder;

public final class PromotedAdClickListener implements View.OnClickListener {

    /**
     * Code 0 routes to the featured-ads holder, and any other value routes to the promoted-ads
     * holder.
     */
    public final int kind;
    public final OnItemClickListener listener;
    public final Ad ad;

    public PromotedAdClickListener(OnItemClickListener adClickListener, Ad currentItem, int kind) {
        this.kind = kind;
        this.listener = adClickListener;
        this.ad = currentItem;
    }

    @Override
    public void onClick(View view) {
        // The fields are final, so every click on this instance reports the same ad to the same
        // listener.
        Ad ad = this.ad;
        switch (kind) {
            case 0:
                OnItemClickListener listener = this.listener;
                FeaturedAdsViewHolder.dispatchItemClick(listener, ad, view);
                return;
            default:
                OnItemClickListener onItemClickListener = this.listener;
               PromotedAdsViewHolder.dispatchItemClick(onItemClickListener, ad, view);
                return;
        }
    }
}
