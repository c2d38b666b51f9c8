/*
 * Routes a click to one of two static handlers of MyAdDetailsFragment, passing the clicked view
 * with the fragment, controller and string captured at construction.
 */
package com.belvibex.verticals.base.fragments.myaccount;

import android.view.View;

import com.belvibex.verticals.base.logic.myad.MyAdActionsController;

public final class MyAdDetailsClickListener implements View.OnClickListener {
    public final int actionId;
    public final MyAdDetailsFragment fragment;
    public final MyAdActionsController controller;
    public final String value;

    /**
     * The id comes last in the parameter list but is what selects the handler; the string reaches
     * the handler unchanged, null included.
     */
    public MyAdDetailsClickListener(MyAdDetailsFragment myAdDetailsFragment, MyAdActionsController myAdActionsController, String str, int i) {
        this.actionId = i;
        this.fragment = myAdDetailsFragment;
        this.controller = myAdActionsController;
        this.value = str;
    }

    @Override
    public final void onClick(View view) {
        // Only id 0 pays and activates; every other id, not just 1, promotes the ad.
        switch (this.actionId) {
            case 0:
                MyAdDetailsFragment.payAndActivateClick(this.fragment, this.controller, this.value, view);
                return;
            default:
                MyAdDetailsFragment.promoteAdClick(this.fragment, this.controller, this.value, view);
                return;
        }
    }
}
