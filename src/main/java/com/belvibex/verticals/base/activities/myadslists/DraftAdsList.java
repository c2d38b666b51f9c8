package com.belvibex.verticals.base.activities.myadslists;

import com.belvibex.verticals.base.data.net.responses.MyAdsListResponse;
import com.belvibex.verticals.cars.myaccount.listing.views.ads.AccountAdsListActivity;

import pl.otomoto.R;

/**
 * Account ads list for the Draft type, titled account_menu_draftAds. Everything else comes from
 * AccountAdsListActivity.
 */
public class DraftAdsList extends AccountAdsListActivity {
    @Override
    protected MyAdsListResponse.Type getAdsType() {
        return MyAdsListResponse.Type.Draft;
    }

    @Override
    protected int getTitleResource() {
        return R.string.account_menu_draftAds;
    }
}
