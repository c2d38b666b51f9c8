/*
 * Sends clicks on a rotating ads item view back to the owning RotatingAdsItemFragment through one
 * of two static handlers, chosen by the action code fixed when the listener is built.
 */
package com.belvibex.verticals.base.fragments;

import android.view.View;

public final class RotatingAdsClickListener implements View.OnClickListener {
    public final int action;
    public final RotatingAdsItemFragment fragment;

    public RotatingAdsClickListener(RotatingAdsItemFragment rotatingAdsItemFragment, int i) {
        this.action = i;
        this.fragment = rotatingAdsItemFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        RotatingAdsItemFragment rotatingAdsItemFragment = this.fragment;
        // Only action 0 reaches the first handler; every other value, not just 1, goes to the
        // second.
        switch (i) {
            case 0:
                RotatingAdsItemFragment.onFirstViewClick(rotatingAdsItemFragment, view);
                return;
            default:
                RotatingAdsItemFragment.onSecondViewClick(rotatingAdsItemFragment, view);
                return;
        }
    }
}
