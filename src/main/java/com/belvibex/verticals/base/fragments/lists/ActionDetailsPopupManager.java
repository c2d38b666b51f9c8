/*
 * Popup menu of ad actions anchored to a view. The list, anchor and item listener go straight to
 * PopupMenuManager, and each entry's caption is the action's label.
 */
package com.belvibex.verticals.base.fragments.lists;

import android.content.Context;
import android.view.View;

import com.belvibex.verticals.base.helpers.PopupMenuManager;
import com.belvibex.verticals.cars.myaccount.listing.api.responses.AdActions;

import java.util.List;

public class ActionDetailsPopupManager extends PopupMenuManager<AdActions> {
    public ActionDetailsPopupManager(Context context, List<AdActions> adActions,
                                     View anchor,
                                     MenuItemListener<AdActions> menuItemListener) {
        super(context, adActions, anchor, menuItemListener);
    }

    @Override
    public String getCaption(AdActions adActions) {
        return adActions.getLabel();
    }

}
