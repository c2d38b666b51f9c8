/*
 * Routes clicks from the navigation activity's views to one of two static handlers chosen by the
 * type code. Type 0 calls the primary-view handler and any other value calls the secondary-view
 * handler, each receiving the activity and the clicked view.
 */
package com.belvibex.verticals.base.activities;

import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    public final NavigationViewActivity activity;

    public NavigationClickListener(NavigationViewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                NavigationViewActivity.onPrimaryViewClicked(this.activity, view);
                return;
            default:
                NavigationViewActivity.onSecondaryViewClicked(this.activity, view);
                return;
        }
    }
}
