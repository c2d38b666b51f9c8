/*
 * Routes scroll events from a NotifyingScrollView to one of several static handlers chosen by an
 * integer code fixed at construction, so a single listener class serves the ad details holder, the
 * base ad fragment and two action bar helpers.
 */
package com.belvibex.verticals.cars.ad.detail.view;

import android.widget.ScrollView;

import com.belvibex.verticals.base.utils.views.NotifyingScrollView;
import com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment;
import com.belvibex.verticals.cars.ad.detail.view.widgets.TransparentActionBarHelper;
import com.belvibex.verticals.cars.ad.detail.view.widgets.TransparentActionBarWithColoredMenuHelper;

// Forwards scroll changes to the handler selected by type.
public final class ScrollChangedDispatcher implements NotifyingScrollView.OnScrollChangedListener {
    public final int type;
    public final Object target;

    /**
     * Target precedes type in the argument list, the reverse of the field order.
     */
    public ScrollChangedDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
        int type = this.type;
        Object target = this.target;
        // The scroll view and all four offsets are forwarded unchanged and in the same order; a
        // target of the wrong class for its code throws ClassCastException on the first scroll,
        // not at construction.
        switch (type) {
            case 0:
                AdDetailsHolderV2.handleScrollChanged((AdDetailsHolderV2) target, scrollView, x, y, oldX, oldY);
                return;
            case 1:
                BaseAdFragment.handleScrollChanged((BaseAdFragment) target, scrollView, x, y, oldX, oldY);
                return;
            case 2:
                TransparentActionBarHelper.handleScrollChanged((TransparentActionBarHelper) target, scrollView, x, y, oldX, oldY);
                return;
            // Code 3 and any value outside 0 to 2 reach this branch.
            default:
                TransparentActionBarWithColoredMenuHelper.handleScrollChanged((TransparentActionBarWithColoredMenuHelper) target, scrollView, x, y, oldX, oldY);
                return;
        }
    }
}
