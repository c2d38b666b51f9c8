/*
 * Copies BaseFragment's three @State fields into a Bundle when saving and back into the fragment
 * when restoring, through an InjectionHelper named after this class. Each field is stored under
 * its own name as key, so the keys in save and restore must match.
 */
package com.belvibex.verticals.cars.dealer.page.pages;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.belvibex.verticals.cars.dealer.page.DealerData;

import java.util.HashMap;

public class BaseFragment$$StateSaver<T extends BaseFragment>  extends Injector.Object<T>{
    
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper( "com.belvibex.verticals.cars.dealer.page.pages.BaseFragment$$StateSaver",  BUNDLERS);

    @Override
    public void save(T target, Bundle state) {
        HELPER.putSerializable(state, "dealerData", target.dealerData);
        HELPER.putBoolean(state, "hasStands", target.hasStands);
        HELPER.putInt(state, "searchStandId", target.searchStandId);
    }

    @Override
    public void restore(T target, Bundle state) {
        // The dealer data travels as a Serializable and is cast back to a raw DealerData,
        // replacing the field's initial empty Dealer.
        target.dealerData = (DealerData) HELPER.getSerializable(state, "dealerData");
        target.hasStands = HELPER.getBoolean(state, "hasStands");
        target.searchStandId = HELPER.getInt(state, "searchStandId");
    }
}
