package com.belvibex.verticals.cars;

import android.content.Context;
import android.content.Intent;

import com.belvibex.verticals.base.data.net.responses.MyAdsListResponse;
import com.belvibex.verticals.cars.myaccount.listing.views.ads.AccountAdsListActivity;

/**
 * Builds the intents that open the list of the user's own ads of one type, with its toolbar title.
 */
public class AdListIntentFactory {

    /**
     * The extra key of the title; AccountAdsListActivity reads its extras by field name.
     */
    private static final String EXTRA_TITLE_RES = "titleRes";

    private final Context context;

    private AdListIntentFactory(Context context) {
        this.context = context;
    }

    public static AdListIntentFactory from(Context context) {
        return new AdListIntentFactory(context);
    }

    public Builder newBuilder() {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private MyAdsListResponse.Type type = MyAdsListResponse.Type.Active;
        private int titleResId = -1;

        Builder(Context context) {
            this.context = context;
        }

        public Builder type(MyAdsListResponse.Type type) {
            this.type = type;
            return this;
        }

        public Builder title(int titleResId) {
            this.titleResId = titleResId;
            return this;
        }

        public Intent build() {
            return new Intent(context, AccountAdsListActivity.class)
                    .putExtra(AccountAdsListActivity.ARG_TYPE, type)
                    .putExtra(EXTRA_TITLE_RES, titleResId);
        }
    }
}
