/*
 * Holds one form or search parameter: its keys, display metadata, grouping and ordering,
 * validators, and the current value with its display text. The constructors fill these from a
 * ParameterDefinition, from a BaseParameterDefinition or from explicit names. The supportedTypes
 * list decides which alternative types a definition may substitute. The String value and
 * displayValue fields are the base state; subclasses add their own value field that hides value,
 * and they override the setters and getters to keep both in step.
 */
package com.belvibex.verticals.base.data.fields;

import android.text.TextUtils;

import com.belvibex.verticals.base.data.parameters.BaseParameterDefinition;
import com.belvibex.verticals.base.data.parameters.ParameterDefinition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ParameterField implements Serializable {

    /**
     * TYPE_LOCATION and TYPE_FREE_TEXT are never added to supportedTypes, so an alternative type
     * with either name is ignored.
     */
    public static final String TYPE_INPUT = "input";
    public static final String TYPE_SELECT = "select";
    public static final String TYPE_SCROLLER = "scroller";
    public static final String TYPE_RADIOBOX = "radiobox";
    public static final String TYPE_PRICE = "price";
    public static final String TYPE_MULTICHOICE = "checkboxes";
    public static final String TYPE_YEAR = "year";
    public static final String TYPE_DATE = "date";
    public static final String TYPE_HIDDEN = "hidden";
    public static final String TYPE_DEPENDENT = "dependent";
    public static final String TYPE_CHECKBOX = "checkbox";
    public static final String TYPE_LOCATION = "location";
    public static final String TYPE_SELECT_TREE = "selecttree";
    public static final String TYPE_FREE_TEXT = "freetext";
    public static final String TYPE_CHECKBOXSINGLE = "checkboxsingle";
    /**
     * Filled per instance by the initializer block below, which runs before any constructor body,
     * so the definition constructors can already check alternative types against it.
     */
    private ArrayList<String> supportedTypes = new ArrayList<>();

    {
        supportedTypes.add(TYPE_PRICE);
        supportedTypes.add(TYPE_YEAR);
        supportedTypes.add(TYPE_DATE);
        supportedTypes.add(TYPE_SELECT);
        supportedTypes.add(TYPE_INPUT);
        supportedTypes.add(TYPE_SCROLLER);
        supportedTypes.add(TYPE_MULTICHOICE);
        supportedTypes.add(TYPE_RADIOBOX);
        supportedTypes.add(TYPE_CHECKBOX);
        supportedTypes.add(TYPE_CHECKBOXSINGLE);
        supportedTypes.add(TYPE_HIDDEN);
        supportedTypes.add(TYPE_DEPENDENT);
        supportedTypes.add(TYPE_SELECT_TREE);
    }

    public String id;
    public String name;
    public String key;
    /**
     * This default applies to fields built from names only; the definition constructors overwrite
     * it.
     */
    public String type = TYPE_INPUT;
    public String defaultValue;
    public String postingType;
    public String label;
    public String icon;
    public String suffix;
    public String urlKey;
    public String postKey;
    public String quotationKey;
    public Float order;
    public Float orderSearch;
    public Float quoteSearch;
    public boolean isNumeric;
    public boolean collapsedInHomepage;
    public HashMap<String, String> validators;
    public HashMap<String, String> validatorsQuotation;
    /**
     * RangeParameterField and ValueParameterField hide this field with their own value fields, but
     * their setValue(String) still writes the raw string here.
     */
    public String value;
    public String displayValue;
    public String parentId;
    public ArrayList<String> parentValues;
    public boolean isVisible = true;
    public boolean isGlobal = true;
    public String offerSeek;
    public Map<String, String> treeSourceURL;
    public boolean isOnHomepage;
    public boolean isReadOnly;
    public boolean showOnlyLogged;
    public boolean showOnlyPrivate;
    public boolean showOnlyBusiness;
    public boolean isFormParameter;
    public Integer groupId;
    public Integer addingGroupId;
    public Integer searchGroupId;
    public Integer searchSimplifiedGroupId;
    public Integer quoteGroupId;
    public boolean isMultiselect;
    public boolean isVisibleAddingMobile;

    public ParameterField() {
        validators = new HashMap<>();
    }

    public ParameterField(ParameterDefinition definition) {
        validators = new HashMap<>();
        id = definition.id;
        name = definition.name;
        key = definition.key;
        // Type is set before the alternative checks. A supported alternativeType only fills
        // postingType. A supported alternativeTypeSearch replaces type: select with
        // alternativeTypeSearch checkboxes ends as checkboxes, while an unsupported location keeps
        // select.
        type = definition.type;
        defaultValue = definition.defaultValue;
        if (!TextUtils.isEmpty(definition.alternativeType) && supportedTypes.contains(definition.alternativeType)) {
            postingType = definition.alternativeType;
        }

        if (!TextUtils.isEmpty(definition.alternativeTypeSearch) && supportedTypes.contains(definition.alternativeTypeSearch)) {
            type = definition.alternativeTypeSearch;
        }

        urlKey = definition.urlKey;
        postKey = definition.postKey;
        quotationKey = definition.quotationKey;
        label = definition.label;
        suffix = definition.suffix;
        // Replaces the empty map created above with the definition's map.
        validators = definition.validators;
        validatorsQuotation = definition.validatorsQuotation;
        order = definition.order;
        orderSearch = definition.orderSearch;
        quoteSearch = definition.orderQuotation;
        isNumeric = definition.isNumeric;
        offerSeek = definition.offerSeek;
        treeSourceURL = definition.treeSourceURL;
        parentId = definition.parentId;
        parentValues = definition.parentCode;
        addingGroupId = definition.addingGroupId;
        searchGroupId = definition.searchGroupId;
        searchSimplifiedGroupId = definition.searchSimplifiedGroupId;
        quoteGroupId = definition.groupQuoteId;
        isMultiselect = definition.isMultiselect;
        isOnHomepage = definition.isOnHomepage;
        isVisibleAddingMobile = definition.isVisibleAddingMobile;
        showOnlyLogged = definition.showOnlyLogged;
        showOnlyPrivate = definition.showOnlyPrivate;
        showOnlyBusiness = definition.showOnlyBusiness;
        isFormParameter = definition.isFormParameter;
    }

    public ParameterField(BaseParameterDefinition definition) {
        validators = new HashMap<>();
        id = definition.id;
        // Both name and key come from the definition's key. There is no alternativeTypeSearch
        // override here, so type stays the definition's type.
        name = key = definition.key;
        type = definition.type;
        defaultValue = definition.defaultValue;
        if (!TextUtils.isEmpty(definition.alternativeType) && supportedTypes.contains(definition.alternativeType)) {
            postingType = definition.alternativeType;
        }
        urlKey = definition.urlKey;
        postKey = definition.postKey;
        quotationKey = definition.quotationKey;

        label = definition.label;
        suffix = null;

        // With null validators, isRequired returns false for every field built this way.
        validators = null;
        order = 0F;
        orderSearch = 0f;
        isNumeric = false;
        parentId = definition.parentId;
        parentValues = definition.parentCode;

        isOnHomepage = definition.isOnHomepage;
        showOnlyLogged = definition.showOnlyLogged;
        showOnlyPrivate = definition.showOnlyPrivate;
        showOnlyBusiness = definition.showOnlyBusiness;
        isFormParameter = definition.isFormParameter;
    }

    /**
     * The single name is reused as key, urlKey and postKey, so getKey returns it for either
     * argument.
     */
    public ParameterField(String name, String label, String icon) {
        validators = new HashMap<>();
        this.name = name;
        this.key = name;
        this.urlKey = name;
        this.postKey = name;
        this.label = label;
        this.icon = icon;
    }

    public ParameterField(String name, String key, String label, String icon) {
        validators = new HashMap<>();
        this.name = name;
        this.key = key;
        this.urlKey = key;
        this.postKey = key;
        this.label = label;
        this.icon = icon;
    }

    /**
     * isGlobal is already true by default; only isVisible differs from the four-argument
     * constructor.
     */
    public ParameterField(String name, String key, String label, String icon, boolean isVisible) {
        validators = new HashMap<>();
        this.isGlobal = true;
        this.name = name;
        this.key = key;
        this.urlKey = key;
        this.postKey = key;
        this.label = label;
        this.icon = icon;
        this.isVisible = isVisible;
    }

    /**
     * Clears both fields. clearValue clears only value, and subclasses override clearValue to
     * reset their own value field instead.
     */
    public void clearDisplayValue() {
        displayValue = value = "";
    }

    public void clearValue() {
        value = "";
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public String getKeyInPostAd() {
        return postKey;
    }

    public String getPostingType() {
        return postingType;
    }

    public String getQuotationKey() {
        return quotationKey;
    }

    /**
     * isPost is unboxed, so a null argument throws NullPointerException; false selects urlKey.
     */
    public String getKey(final Boolean isPost) {
        return isPost ? postKey : urlKey;
    }

    /**
     * Unlike getKey, false here selects key rather than urlKey. The two differ only for
     * definition-built fields or after direct field changes.
     */
    public String getSearchKeyOrPostKey(final Boolean isPostAd) {
        return isPostAd ? postKey : key;
    }

    public String getValue() {
        return value;
    }

    /**
     * True only when the map exists and maps required to exactly the string 1; a 0 or a missing
     * entry counts as optional.
     */
    public boolean isRequired() {
        return validators != null && validators.containsKey("required") && validators.get("required").equals("1");
    }

    /**
     * Base fields report equal to any field, null included. RangeParameterField and
     * ValueParameterField override this to compare their option sets.
     */
    public boolean hasEqualsValues(ParameterField field) {
        return true;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    /**
     * Copies one entry of the map into both value and displayValue; subclasses override this to
     * read the whole map.
     */
    public void setValue(HashMap<String, String> values) {
        value = values.get("");
        displayValue = values.get("");
    }

    /**
     * getDisplayValue returns this raw string until setDisplayValue changes it.
     */
    public void setValue(String value) {
        this.value = displayValue = value;
    }

    /**
     * Leaves displayValue null, so the base getDisplayValue returns null until it is set again.
     */
    public void setValueOnly(String value) {
        this.value = value;
        displayValue = null;
    }
}
