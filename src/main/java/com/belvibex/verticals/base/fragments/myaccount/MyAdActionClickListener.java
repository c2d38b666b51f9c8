/*
 * Routes a view click to one of three static handlers of MyAdDetailsFragment. The handler is
 * chosen by an integer id fixed at construction, and it gets the stored controller and the clicked
 * view.
 */
package com.belvibex.verticals.base.fragments.myaccount;

import android.view.View;

import com.belvibex.verticals.base.logic.myad.MyAdActionsController;

public final class MyAdActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final MyAdActionsController controller;

    public MyAdActionClickListener(MyAdActionsController myAdActionsController, int i) {
        this.actionId = i;
        this.controller = myAdActionsController;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 refreshes and 1 confirms. Any other value, negatives included, falls through to the
        // activate handler.
        switch (this.actionId) {
            case 0:
                MyAdDetailsFragment.refreshAdClick(this.controller, view);
                return;
            case 1:
                MyAdDetailsFragment.confirmAdClick(this.controller, view);
                return;
            default:
                MyAdDetailsFragment.activateAdClick(this.controller, view);
                return;
        }
    }
}
