/*
 * Routes a click to one of BaseAdFragment's static handlers, chosen by an action id fixed at
 * construction, so one listener class can serve several different click actions of the same
 * fragment; ids 0 to 3 each have their own handler.
 */
package com.belvibex.verticals.cars.ad.detail.view.fragments;

import android.view.View;

public final class AdFragmentActionListener implements View.OnClickListener {
    public final int actionId;
    public final BaseAdFragment fragment;

    public AdFragmentActionListener(BaseAdFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                BaseAdFragment.onActionZeroClick(fragment, view);
                break;
            case 1:
                BaseAdFragment.onActionOneClick(fragment, view);
                break;
            case 2:
                BaseAdFragment.onActionTwoClick(fragment, view);
                break;
            case 3:
                BaseAdFragment.onActionThreeClick(fragment, view);
                break;
            default:
                // Any other id lands here, negative ones included; e.g. actionId 7 calls
                // onDefaultActionClick.
                BaseAdFragment.onDefaultActionClick(fragment, view);
        }
    }
}
