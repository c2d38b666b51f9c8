/*
 * Single View.OnClickListener that forwards the clicked view to one of three OverviewFragment
 * static handlers: kind 0 for open hours, 1 for share, and any other value for the website.
 */
package com.belvibex.verticals.cars.dealer.pages;

import android.view.View;

/** Click listener that forwards to one of the overview fragment's handlers, chosen by {@code kind}. */
public final class OverviewClickListener implements View.OnClickListener {
    public final int kind;
    public final OverviewFragment fragment;

    /**
     * Any int is accepted; every value other than 0 and 1 routes to the website handler.
     */
    public OverviewClickListener(OverviewFragment overviewFragment, int kind) {
        this.kind = kind;
        this.fragment = overviewFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OverviewFragment.onOpenHoursClick(this.fragment, view);
                break;
            case 1:
                OverviewFragment.onShareClick(this.fragment, view);
                break;
            default:
                OverviewFragment.onWebsiteClick(this.fragment, view);
                break;
        }
    }
}
