package com.belvibex.verticals.cars.dealer.pages;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

/**
 * This code is generated. DO NOT MODIFY!
 */
@SuppressWarnings("unchecked")
public class BaseFragment$$StateSaver<T extends BaseFragment> extends Injector.Object<T> {

    private static final java.util.HashMap<String, Bundler<?>> BUNDLERS = new java.util.HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper("com.belvibex.verticals.cars.dealer.pages.BaseFragment$$StateSaver", BUNDLERS);


    /**
     * Restore instance state of {@link BaseFragment} by reading it from the given {@link Bundle}.
     * 
     * @param target the target to inject. Its instance state will be overwritten.
     * @param source the source with previous saved state.
     */
    @Override
    public void restore(T target, Bundle source) {
        // dealerData goes through Serializable, so any DealerData stored here must be
        // Serializable. It comes back as a raw DealerData.
        target.dealerData = (com.belvibex.verticals.cars.dealer.DealerData) HELPER.getSerializable(source, "dealerData");
        // The primitive casts unbox the values; each key must match the one written in save.
        target.hasStands = (boolean) HELPER.getBoolean(source, "hasStands");
        target.searchStandId = (int) HELPER.getInt(source, "searchStandId");
    }

    /**
     * Save instance state of {@link BaseFragment} by putting it into the given {@link Bundle}.
     * 
     * @param target the target with the instance state.
     * @param dest the destination to save to.
     */
    @Override
    public void save(T target, Bundle dest) {
        // These keys must stay identical to those read in restore, or the fields come back empty
        // or at their defaults.
        HELPER.putSerializable(dest, "dealerData", target.dealerData);
        HELPER.putBoolean(dest, "hasStands", target.hasStands);
        HELPER.putInt(dest, "searchStandId", target.searchStandId);
    }
}
