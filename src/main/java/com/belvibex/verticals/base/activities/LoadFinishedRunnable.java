/*
 * Carries a deferred load-finished step and its boolean flag to one of four targets chosen by the
 * type code: the navigation activity, an ad-detail fragment, a view handed to ViewUtils.a, or the
 * search results activity. The target is stored as Object and cast only in run(), so a type code
 * that does not match the target's class throws ClassCastException when the runnable executes.
 */
package com.belvibex.verticals.base.activities;

import android.view.KeyEvent;
import android.view.View;

import com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment;
import com.google.android.material.internal.ViewUtils;
import com.prirotro.SearchResultsActivity;

public final class LoadFinishedRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final boolean flag;

    /**
     * KeyEvent.Callback is implemented by activities and views, so this constructor covers types
     * 0, 2 and 3; the fragment case uses the constructor below.
     */
    public LoadFinishedRunnable(KeyEvent.Callback target, boolean flag, int type) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                NavigationViewActivity.onLoadFinished((NavigationViewActivity) this.target, this.flag);
                return;
            case 1:
                BaseAdFragment.onLoadFinished(this.flag, (BaseAdFragment) this.target);
                return;
            case 2:
                ViewUtils.a((View) this.target, this.flag);
                return;
            default:
                SearchResultsActivity.applySearchStateAsObserved((SearchResultsActivity) this.target, this.flag);
                return;
        }
    }

    /**
     * Shortcut for the fragment target that fixes the type at 1, which matches the BaseAdFragment
     * branch in run().
     */
    public LoadFinishedRunnable(boolean flag, BaseAdFragment target) {
        this.type = 1;
        this.flag = flag;
        this.target = target;
    }
}
