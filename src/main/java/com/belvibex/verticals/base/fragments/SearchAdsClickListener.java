/*
 * Turns clicks on search ads views into calls to one of three static handlers on
 * BaseSearchAdsFragment. The action code given at construction picks the handler, which receives
 * the fragment and the clicked view.
 */
package com.belvibex.verticals.base.fragments;

import android.view.View;

public final class SearchAdsClickListener implements View.OnClickListener {
    public final int action;
    public final BaseSearchAdsFragment fragment;

    public SearchAdsClickListener(BaseSearchAdsFragment baseSearchAdsFragment, int i) {
        this.action = i;
        this.fragment = baseSearchAdsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BaseSearchAdsFragment baseSearchAdsFragment = this.fragment;
        // Codes 0 and 1 are matched explicitly; every other value goes to the third handler.
        switch (i) {
            case 0:
                BaseSearchAdsFragment.onFirstViewClick(baseSearchAdsFragment, view);
                return;
            case 1:
                BaseSearchAdsFragment.onSecondViewClick(baseSearchAdsFragment, view);
                return;
            default:
                BaseSearchAdsFragment.onThirdViewClick(baseSearchAdsFragment, view);
                return;
        }
    }
}
