/*
 * Turns a view click into a call to one of sixteen static handlers, picked by the actionId set at
 * construction. Unlike the dialog and result dispatchers, it carries no target object. Each
 * handler receives the stored Function0 and the clicked view and decides how to run the callback.
 * Ids 0 to 14 map to specific handlers, and any other id reaches the secondary PostBottomMenu
 * action.
 */
package com.prinevan;

import android.view.View;

import com.prinevan.groupedfilters.GroupedFiltersView;
import com.belvibex.messaging.ui.views.ErrorView;
import com.belvibex.verticals.cars.ad.detail.seller.AdDetailsSellerRatingsView;
import com.belvibex.verticals.cars.ad.detail.seller.AdDetailsSellerView;
import com.belvibex.verticals.cars.ad.detail.seller.bindings.DirectContactsBindings;
import com.belvibex.verticals.cars.ad.detail.seller.bindings.LocationsBindings;
import com.daltatix.filters.SearchView;
import com.daltatix.legacy.HomepageFragment;
import com.evtavia.legacy.presentation.views.ContactsView;
import com.evtavia.views.DSErrorView;
import com.belviria.presentation.view.PostBottomMenu;

import kotlin.jvm.functions.Function0;

public final class ViewActionClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * A Kotlin no-argument callback. This listener never invokes it itself; it only forwards it to
     * the handler.
     */
    public final Function0 action;

    public ViewActionClickListener(Function0 function0, int actionId) {
        this.actionId = actionId;
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        // Several ids share an owner but differ in action. For example, 3 and 4 both go to
        // AdDetailsSellerRatingsView, for the main and the secondary click. Ids 10 to 12 split
        // ContactsView into avatar, email and call.
        switch (this.actionId) {
            case 0:
                AdvancedSearchFiltersView.onFoldToggleClick(this.action, view);
                return;
            case 1:
                GroupedFiltersView.onFoldToggleClick(this.action, view);
                return;
            case 2:
                ErrorView.onRetryClick(this.action, view);
                return;
            case 3:
                AdDetailsSellerRatingsView.invokeOnClick(this.action, view);
                return;
            case 4:
                AdDetailsSellerRatingsView.invokeOnSecondaryClick(this.action, view);
                return;
            case 5:
                AdDetailsSellerView.invokeOnClick(this.action, view);
                return;
            case 6:
                DirectContactsBindings.onMessageButtonClick(this.action, view);
                return;
            case 7:
                LocationsBindings.invokeOnClick(this.action, view);
                return;
            case 8:
                SearchView.invokeOnClick(this.action, view);
                return;
            case 9:
                HomepageFragment.invokeOnClick(this.action, view);
                return;
            case 10:
                ContactsView.onEmailAvatarClick(this.action, view);
                return;
            case 11:
                ContactsView.onEmailClick(this.action, view);
                return;
            case 12:
                ContactsView.onCallClick(this.action, view);
                return;
            case 13:
                DSErrorView.invokeListener(this.action, view);
                return;
            case 14:
                PostBottomMenu.invokePrimaryAction(this.action, view);
                return;
            // Both id 15 and any unlisted id, including negatives, end up here.
            default:
                PostBottomMenu.invokeSecondaryAction(this.action, view);
                return;
        }
    }
}
