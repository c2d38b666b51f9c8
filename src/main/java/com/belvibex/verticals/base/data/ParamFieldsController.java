/*
 * Holds the current search parameters as an ordered map from each field's URL key to its
 * ParameterField, plus an optional map of search labels. The map starts from defaults built for
 * the stored list type, and is then changed field by field or replaced outright. Across
 * configuration changes, saveParamFields flattens both maps into parallel key and value lists for
 * the state library, and restoreParamFields rebuilds them by index.
 */
package com.belvibex.verticals.base.data;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.evernote.android.state.State;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.helpers.SharedPreferencesOperations;
import com.belvibex.verticals.base.logic.ParameterHelper;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.evernote.android.state.StateSaver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ParamFieldsController {

    private static final String SHARED_PREFERENCES_KEY_LIST_TYPE = "ListType";

    /**
     * Keyed by urlKey; the LinkedHashMap keeps fields in insertion order, and the save and restore
     * round trip preserves that order.
     */
    private LinkedHashMap<String, ParameterField> searchFields;
    private LinkedHashMap<String, String> searchLabels;
    /**
     * These lists are filled only in saveParamFields and by the state library on restore; keys and
     * values stay aligned by index.
     */
    @State
    ArrayList<String> searchFieldsKeys;
    @State
    ArrayList<ParameterField> searchFieldsValues;
    @State
    ArrayList<String> searchLabelsKeys;
    @State
    ArrayList<String> searchLabelsValues;
    private Context context;
    private AppConfig appConfig;
    private ParametersController parametersController;
    private boolean searchIsObserved;

    public ParamFieldsController(Context context, AppConfig appConfig, ParametersController parametersController) {
        this.context = context;
        this.appConfig = appConfig;
        this.parametersController = parametersController;
        // A saved list type wins over the country default; it is passed to UserManager and read
        // back from it before the defaults are built.
        final int listType = SharedPreferencesOperations.getInstance(context).getInteger(SHARED_PREFERENCES_KEY_LIST_TYPE, appConfig.getCountry().getDefaultListType());
        UserManager.setListType(context, listType);
        searchFields = ParameterHelper.generateDefaultParamFields(context, appConfig, UserManager.getListType(context, appConfig), parametersController);

        searchIsObserved = false;
    }

    public void appendSearchFields(LinkedHashMap<String, ParameterField> searchFields) {
        // Entries whose keys are already present are overwritten by the incoming fields.
        this.searchFields.putAll(searchFields);
    }

    public boolean fieldExistsAndHasDisplayValue(String fieldUrlKey) {
        ParameterField param = searchFields.get(fieldUrlKey);
        return param != null && !TextUtils.isEmpty(param.displayValue);
    }

    public LinkedHashMap<String, ParameterField> generateSearchFields() {
        // Rebuilds the defaults and returns the live map; unlike resetParamFieldsController it
        // leaves searchIsObserved unchanged.
        searchFields = ParameterHelper.generateDefaultParamFields(context, appConfig, UserManager.getListType(context, appConfig), parametersController);
        return searchFields;
    }

    public ParameterField get(String key) {
        return searchFields.get(key);
    }

    public ParameterField getCategory() {
        return searchFields.get("category_id");
    }

    public ParameterField getCity() {
        return searchFields.get("city_id");
    }

    public ParameterField getDistance() {
        return searchFields.get("dist");
    }

    public ParameterField getDistrict() {
        return searchFields.get("district_id");
    }

    public ParameterField getPrice() {
        return searchFields.get("price");
    }

    public ParameterField getQuery() {
        return searchFields.get("q");
    }

    public ParameterField getRegion() {
        return searchFields.get("region_id");
    }

    public void resetParamFieldsController() {
        searchFields = ParameterHelper.generateDefaultParamFields(context, appConfig, UserManager.getListType(context, appConfig), parametersController);
        searchIsObserved = false;
    }

    public void restoreParamFields(Bundle savedInstanceState) {
        StateSaver.restoreInstanceState(this, savedInstanceState);
        // When no fields were saved, the map becomes empty rather than being filled with defaults;
        // both lists must be non-empty for any entry to be restored.
        searchFields = new LinkedHashMap<>();
        if (searchFieldsKeys != null && !searchFieldsKeys.isEmpty()
                && searchFieldsValues != null && !searchFieldsValues.isEmpty()) {
            for (int i = 0; i < searchFieldsKeys.size(); i++) {
                // Pairs key i with value i, relying on save having built both lists from the same
                // map.
                searchFields.put(searchFieldsKeys.get(i), searchFieldsValues.get(i));
            }
        }
        searchLabels = new LinkedHashMap<>();
        if (searchLabelsKeys != null && !searchLabelsKeys.isEmpty()
                && searchLabelsValues != null && !searchLabelsValues.isEmpty()) {
            for (int i = 0; i < searchLabelsKeys.size(); i++) {
                searchLabels.put(searchLabelsKeys.get(i), searchLabelsValues.get(i));
            }
        }
    }

    public void saveParamFields(Bundle savedInstanceState) {
        if (searchFields != null) {
            // keySet and values of one LinkedHashMap iterate in the same order, which keeps the
            // two lists aligned.
            searchFieldsKeys = new ArrayList(searchFields.keySet());
            searchFieldsValues = new ArrayList(searchFields.values());
        }

        // searchLabels stays null until setSearchLabels or a restore runs, and in that case the
        // label lists are not updated.
        if (searchLabels != null) {
            searchLabelsKeys = new ArrayList(searchLabels.keySet());
            searchLabelsValues = new ArrayList(searchLabels.values());
        }
        StateSaver.saveInstanceState(this, savedInstanceState);
    }

    public void setField(ParameterField field) {
        // A field with the same urlKey replaces the earlier one, so each key holds at most one
        // field.
        searchFields.put(field.urlKey, field);
    }

    public void setSearchLabels(Map<String, String> searchLabels) {
        // The labels are copied into a new map, so later changes to the caller's map do not reach
        // this controller.
        this.searchLabels = new LinkedHashMap<>(searchLabels);
    }

    public void setSingleFields(ArrayList<ParameterField> fields) {
        for (ParameterField field : fields
                ) {
            searchFields.put(field.urlKey, field);
        }
    }

    public LinkedHashMap<String, ParameterField> getFields() {
        return searchFields;
    }

    public boolean isSearchIsObserved() {
        return searchIsObserved;
    }

    public void setSearchFields(LinkedHashMap<String, ParameterField> searchFields) {
        this.searchFields = searchFields;
    }

    public void setSearchIsObserved(boolean searchIsObserved) {
        this.searchIsObserved = searchIsObserved;
    }

}
