/*
 * Click listener for DeveloperPanelActivity that passes the stored activity and the clicked view
 * to one of five static activity methods, chosen by the selector fixed at construction: 0 to 3 map
 * to the first through fourth button handlers.
 */
package com.norteza;

import android.view.View;

public final class DeveloperPanelClickListener implements View.OnClickListener {
    public final int selector;
    public final DeveloperPanelActivity activity;

    public DeveloperPanelClickListener(DeveloperPanelActivity developerPanelActivity, int selector) {
        this.selector = selector;
        this.activity = developerPanelActivity;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        DeveloperPanelActivity activity = this.activity;
        switch (selector) {
            case 0:
                DeveloperPanelActivity.onFirstButtonClicked(activity, view);
                return;
            case 1:
                DeveloperPanelActivity.onSecondButtonClicked(activity, view);
                return;
            case 2:
                DeveloperPanelActivity.onThirdButtonClicked(activity, view);
                return;
            case 3:
                DeveloperPanelActivity.onFourthButtonClicked(activity, view);
                return;
            // Selector 4 and every value outside 0 to 3 reach onFifthButtonClicked, so an unknown
            // selector still runs the fifth handler.
            default:
                DeveloperPanelActivity.onFifthButtonClicked(activity, view);
                return;
        }
    }
}
