/*
 * Copies the post-ad fragment's saved fields into a Bundle and back. save writes each field under
 * a key equal to its field name through the shared InjectionHelper, and restore reads the same
 * keys and assigns them back, casting the serializable collections to their concrete types. The
 * field map goes through the LinkedHashMapBundler registered in the static block, so the key used
 * in save, in restore and in BUNDLERS must be the same string.
 */
package com.belvibex.verticals.cars.post.view.fragments;

import android.os.Bundle;

import com.common.LinkedHashMapBundler;
import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

public class PostAdViewImpl$$StateSaver<T extends PostAdViewImpl> extends Injector.Object<T> {

    /**
     * Custom bundlers keyed by field key; handed to HELPER so putWithBundler and getWithBundler
     * can find the bundler for a key.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    private static final InjectionHelper HELPER
            = new InjectionHelper("com.belvibex.verticals.cars.post.view.fragments.PostAdViewImpl$$StateSaver", BUNDLERS);

    static {
        // Registered under the same "mPostFieldsMap" key that save and restore use, so the field
        // map keeps its LinkedHashMap type and insertion order.
        BUNDLERS.put("mPostFieldsMap", new LinkedHashMapBundler());
    }

    @Override
    public void save(final T target, final Bundle state) {
        HELPER.putSerializable(state, "errors", target.errors);
        HELPER.putBoolean(state, "firstLoading", target.firstLoading);
        HELPER.putParcelable(state, "formData", target.formData);
        HELPER.putBoolean(state, "hasStands", target.hasStands);
        HELPER.putBoolean(state, "isBussinesClient", target.isBussinesClient);
        HELPER.putBoolean(state, "isCategoryReadOnly", target.isCategoryReadOnly);
        HELPER.putBoolean(state, "isEditing", target.isEditing);
        HELPER.putParcelable(state, "mAdding", target.mAdding);
        HELPER.putString(state, "mCategoryId", target.mCategoryId);
        HELPER.putWithBundler(state, "mPostFieldsMap", target.mPostFieldsMap);
        HELPER.putString(state, "mUrl", target.mUrl);
        HELPER.putString(state, "originalCategoryId", target.originalCategoryId);
        HELPER.putSerializable(state, "requiredFieldsSet", target.requiredFieldsSet);
        HELPER.putInt(state, "requiredFieldsTotalNr", target.requiredFieldsTotalNr);
        HELPER.putSerializable(state, "stands", target.stands);

    }

    @Override
    public void restore(final T target, final Bundle state) {
        // The casts rely on save having written these exact types: errors as a HashMap,
        // requiredFieldsSet as a HashSet and stands as an ArrayList.
        target.errors = (HashMap<String, String>) HELPER.getSerializable(state, "errors");
        target.firstLoading = HELPER.getBoolean(state, "firstLoading");
        target.formData = HELPER.getParcelable(state, "formData");
        target.hasStands = HELPER.getBoolean(state, "hasStands");
        target.isBussinesClient = HELPER.getBoolean(state, "isBussinesClient");
        target.isCategoryReadOnly = HELPER.getBoolean(state, "isCategoryReadOnly");
        target.isEditing = HELPER.getBoolean(state, "isEditing");
        target.mAdding = HELPER.getParcelable(state, "mAdding");
        target.mCategoryId = HELPER.getString(state, "mCategoryId");
        target.mPostFieldsMap = (LinkedHashMap<String, ParameterField>) HELPER.getWithBundler(state, "mPostFieldsMap");
        target.mUrl = HELPER.getString(state, "mUrl");
        target.originalCategoryId = HELPER.getString(state, "originalCategoryId");
        target.requiredFieldsSet = (HashSet<String>) HELPER.getSerializable(state, "requiredFieldsSet");
        target.requiredFieldsTotalNr = HELPER.getInt(state, "requiredFieldsTotalNr");
        target.stands = (ArrayList<Dealer.Stand>) HELPER.getSerializable(state, "stands");
    }

}
