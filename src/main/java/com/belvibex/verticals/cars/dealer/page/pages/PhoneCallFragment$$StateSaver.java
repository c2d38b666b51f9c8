package com.belvibex.verticals.cars.dealer.page.pages;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.belvibex.verticals.base.data.ad.Ad;

import java.util.HashMap;

public class PhoneCallFragment$$StateSaver<T extends PhoneCallFragment> extends Injector.Object<T> {

    /**
     * Left empty: every field uses a built-in Bundle type, so no custom bundlers.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    /**
     * The name string must equal this class's name.
     */
    private static final InjectionHelper HELPER = new InjectionHelper(
            "com.belvibex.verticals.cars.dealer.page.pages.PhoneCallFragment$$StateSaver",
            BUNDLERS
    );

    public PhoneCallFragment$$StateSaver() {
    }

    /**
     * @param target The object that holds the fields, which should be saved. Fields in this object
     *               get modified by this method.
     * @param state  The state, which contains the previously saved state of the fragment. Don't modify
     *               this object!
     * @see #save(Object, Bundle)
     */
    public void restore(T target, Bundle state) {
        target.ad = HELPER.getParcelable(state, "ad");
        // Raw casts; the maps come back as Serializable and lose their generic types.
        target.phoneFetchedSuccessfully = (HashMap) HELPER.getSerializable(state, "phoneFetchedSuccessfully");
        target.phoneNumber = HELPER.getString(state, "phoneNumber");
        target.phoneTitle = HELPER.getString(state, "phoneTitle");
        target.phoneValue = (HashMap) HELPER.getSerializable(state, "phoneValue");
    }

    /**
     * Implement this method and save all fields to the state, which should be saved.
     *
     * @param target The object that holds the fields, which should be saved. Do not modify it in this
     *               method!
     * @param state  The state, which can be modified
     */
    public void save(T target, Bundle state) {
        HELPER.putParcelable(state, "ad", target.ad);
        HELPER.putSerializable(state, "phoneFetchedSuccessfully", target.phoneFetchedSuccessfully);
        HELPER.putString(state, "phoneNumber", target.phoneNumber);
        HELPER.putString(state, "phoneTitle", target.phoneTitle);
        HELPER.putSerializable(state, "phoneValue", target.phoneValue);
    }
}
