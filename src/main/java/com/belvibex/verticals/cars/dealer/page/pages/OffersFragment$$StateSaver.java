/*
 * Copies the fragment's @State fields into a Bundle and back through one shared InjectionHelper,
 * after the parent saver has handled the PhoneCallFragment fields. save and restore use the same
 * string key for each field. A field that is added, renamed or removed must therefore change in
 * both methods, or restore reads a key that save never wrote. Serializable, Parcelable, boolean,
 * int and String fields each go through the matching typed helper call.
 */
package com.belvibex.verticals.cars.dealer.page.pages;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.belvibex.verticals.cars.dealer.page.DealerData;
import com.belvibex.verticals.cars.dealer.page.DealerPageComponent;

import java.util.ArrayList;
import java.util.HashMap;

public class OffersFragment$$StateSaver<T extends OffersFragment> extends PhoneCallFragment$$StateSaver<T> {
    /**
     * Bundler map handed to the helper; nothing is put into it here, so each field goes through
     * the helper's typed put and get calls.
     */
    private final static HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    /**
     * The helper is keyed by this class's full name and shared by every instance, since it holds
     * no per-fragment data.
     */
    private final static InjectionHelper HELPER = new InjectionHelper("com.belvibex.verticals.cars.dealer.page.pages.OffersFragment$$StateSaver", BUNDLERS);

    @Override
    public void save(T target, Bundle state) {
        // The parent writes its fields first, so this class only adds its own keys to the same
        // Bundle.
        super.save(target, state);
        HELPER.putSerializable(state, "activeCategories", target.activeCategories);
        HELPER.putSerializable(state, "dealerData", target.dealerData);
        HELPER.putParcelable(state, "filterCriteria", target.filterCriteria);
        HELPER.putBoolean(state, "hasStands", target.hasStands);
        HELPER.putBoolean(state, "isFilterActive", target.isFilterActive);
        HELPER.putBoolean(state, "isMakingRequest", target.isMakingRequest);
        HELPER.putBoolean(state, "isSelected", target.isSelected);
        HELPER.putString(state, "nextDataUrl", target.nextDataUrl);
        HELPER.putInt(state, "numericUserId", target.numericUserId);
        HELPER.putInt(state, "searchStandId", target.searchStandId);
        HELPER.putString(state, "selectedCategoryId", target.selectedCategoryId);
        HELPER.putInt(state, "selectedTabPosition", target.selectedTabPosition);
        HELPER.putInt(state, "totalAmountScrolled", target.totalAmountScrolled);
        HELPER.putInt(state, "totalDy", target.totalDy);
        HELPER.putInt(state, "totalRows", target.totalRows);
    }

    @Override
    public void restore(T target, Bundle state) {
        // The parent's fields are restored before this fragment's, in the same order as in save.
        super.restore(target, state);
        // The cast is to a raw ArrayList, so the element type is not checked here; a wrong element
        // would only fail when it is read as a Category.
        target.activeCategories = (ArrayList) HELPER.getSerializable(state, "activeCategories");
        target.dealerData = (DealerData) HELPER.getSerializable(state, "dealerData");
        // Written with putParcelable in save, so it is read back the same way and cast to
        // DealerPageComponent.
        target.filterCriteria = (DealerPageComponent) HELPER.getParcelable(state, "filterCriteria");
        target.hasStands = HELPER.getBoolean(state, "hasStands");
        target.isFilterActive = HELPER.getBoolean(state, "isFilterActive");
        target.isMakingRequest = HELPER.getBoolean(state, "isMakingRequest");
        target.isSelected = HELPER.getBoolean(state, "isSelected");
        target.nextDataUrl = HELPER.getString(state, "nextDataUrl");
        target.numericUserId = HELPER.getInt(state, "numericUserId");
        target.searchStandId = HELPER.getInt(state, "searchStandId");
        target.selectedCategoryId = HELPER.getString(state, "selectedCategoryId");
        target.selectedTabPosition = HELPER.getInt(state, "selectedTabPosition");
        target.totalAmountScrolled = HELPER.getInt(state, "totalAmountScrolled");
        target.totalDy = HELPER.getInt(state, "totalDy");
        target.totalRows = HELPER.getInt(state, "totalRows");
    }
}
