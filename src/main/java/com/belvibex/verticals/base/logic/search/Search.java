/*
 * Static helpers that turn parameter definitions from a ParametersProvider into ParameterField
 * objects for the search, adding and quotation forms, and that load those fields into a
 * ParamFieldsController. Each definition is filtered by category, form flag, user kind and the
 * "hidden" type. A field subclass is then chosen by type: "date" gives a plain field, "price" a
 * price field, ranges a range field, anything else a value field. Choices are filled from the
 * first matching Range or Value entry of the provider. restoreSearchFieldsFromObservedSearch
 * rebuilds a saved search in several ordered passes, and handleCategoryPick and handleFiltering
 * apply activity results that match their request codes.
 */
package com.belvibex.verticals.base.logic.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.auth.usecase.IsUserDealerUseCase;
import com.auth.usecase.IsUserLoggedUseCase;
import com.belvibex.verticals.base.activities.AdsFilteringActivity;
import com.belvibex.verticals.base.activities.pick.CategoryPickActivity;
import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.data.category.Category;
import com.belvibex.verticals.base.data.category.SearchRoutingParams;
import com.belvibex.verticals.base.data.category.SimpleCategory;
import com.belvibex.verticals.base.data.fields.CategoryParameterField;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.fields.PriceParameterField;
import com.belvibex.verticals.base.data.fields.RangeParameterField;
import com.belvibex.verticals.base.data.fields.ValueParameterField;
import com.belvibex.verticals.base.data.observed.ObservedSearch;
import com.belvibex.verticals.base.data.parameters.Parameter;
import com.belvibex.verticals.base.data.parameters.Range;
import com.belvibex.verticals.base.data.parameters.Value;
import com.belvibex.verticals.base.data.parameters.ViewParameter;
import com.belvibex.verticals.base.helpers.SearchHelper;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.ParameterHelper;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.utils.data.SerializablePair;
import com.belvibex.verticals.cars.parameters.ParametersProvider;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The class has no fields, so calls share no state beyond the controllers, providers and fields
 * passed into them.
 */
public class Search {

    private Search() {
        // hiding constructor because of static methods only
    }

    /**
     * Scans the provider's ranges in list order and copies the values of the first Range whose
     * keys contain the parameter key and whose categories contain categoryId; with a null list or
     * no match, field.range keeps whatever it held before.
     */
    private static void appendRangesToField(final Parameter param,
                                            final String categoryId, final RangeParameterField field,
                                            ParametersProvider parameterProvider) {
        List<Range> ranges = parameterProvider.ranges();
        if (ranges != null) {
            final int l = ranges.size();
            for (int i = 0; i < l; i++) {
                Range range = ranges.get(i);
                // Both tests are needed because one key can be defined for several categories with
                // different ranges, and the first entry for another category must not win.
                if (range.keys.contains(param.parameter.key)
                        && range.categories.contains(categoryId)) {
                    field.range = range.values;
                    break;
                }
            }
        }
    }

    // Variant that ignores the category of the range
    private static void appendRangesToField(final Parameter param, final RangeParameterField field,
                                            ParametersProvider parameterProvider) {
        List<Range> ranges = parameterProvider.ranges();
        if (ranges != null) {
            final int l = ranges.size();
            for (int i = 0; i < l; i++) {
                Range range = ranges.get(i);
                if (range.keys.contains(param.parameter.key)) {
                    field.range = range.values;
                    break;
                }
            }
        }
    }

    /**
     * Only the key "paidads_id_index" is handled; any other key falls through silently. It builds
     * a non-global RangeParameterField whose key and name are both the key itself, sets the saved
     * value, and puts it in the map, replacing any entry under that key.
     */
    private static void appendUncommonObservedField(final Context context, LinkedHashMap<String, ParameterField> defaultFields, String key, String keyValue) {
        if (key.equals("paidads_id_index")) {
            RangeParameterField observedField = new RangeParameterField(key, key, "");
            observedField.isGlobal = false;
            observedField.setValue(keyValue);
            defaultFields.put(key, observedField);
        }
    }

    /**
     * Acts only on value or price fields; other field types return at once. It stops at the first
     * Value whose keys contain the parameter key and whose categories contain categoryId.
     */
    private static void appendValuesToField(final Parameter param, final String categoryId, final ParameterField field,
                                            ParametersProvider parameterProvider) {
        if (field instanceof ValueParameterField ||
                field instanceof PriceParameterField) {
            List<Value> values = parameterProvider.values();
            if (values != null) {
                final int vl = values.size();
                for (int j = 0; j < vl; j++) {
                    Value value = values.get(j);
                    if (value.keys.contains(param.parameter.key)
                            && value.categories.contains(categoryId)) {
                        // The value field takes a reference to value.values, so setting icons and
                        // forParents writes them onto that same object held by the provider's
                        // Value. Price fields get only the choices, without icons or parent data.
                        if (field instanceof ValueParameterField) {
                            ((ValueParameterField) field).values = value.values;
                            ((ValueParameterField) field).values.icons = value.icons;
                            ((ValueParameterField) field).values.forParents = value.forParents;
                        } else {
                            ((PriceParameterField) field).values = value.values;
                        }
                        break;
                    }
                }
            }
        }
    }

    // Variant that ignores the category of the values
    private static void appendValuesToField(final Parameter param, final ParameterField field,
                                            ParametersProvider parameterProvider) {
        if (field instanceof ValueParameterField ||
                field instanceof PriceParameterField) {
            List<Value> values = parameterProvider.values();
            if (values != null) {
                final int vl = values.size();
                for (int j = 0; j < vl; j++) {
                    Value value = values.get(j);
                    if (value.keys.contains(param.parameter.key)) {
                        if (field instanceof ValueParameterField) {
                            ((ValueParameterField) field).values = value.values;
                            ((ValueParameterField) field).values.icons = value.icons;
                            ((ValueParameterField) field).values.forParents = value.forParents;
                        } else {
                            ((PriceParameterField) field).values = value.values;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Reads the provider's viewValues list, not values, and matches by key and category; only a
     * ValueParameterField receives the choices, and no icons or parent data are copied.
     */
    private static void appendValuesToViewField(final ViewParameter viewParam, final String categoryId, final ParameterField field,
                                                ParametersProvider parameterProvider) {
        if (field instanceof ValueParameterField ||
                field instanceof PriceParameterField) {
            List<Value> values = parameterProvider.viewValues();
            if (values != null) {
                final int vl = values.size();
                for (int j = 0; j < vl; j++) {
                    Value value = values.get(j);
                    if (value.keys.contains(viewParam.parameter.key)
                            && value.categories.contains(categoryId)) {
                        if (field instanceof ValueParameterField) {
                            ((ValueParameterField) field).values = value.values;
                        }
                        break;
                    }
                }
            }
        }

    }

    /**
     * Applied before a saved search is restored, so values left over from an earlier search don't
     * show in fields the saved search doesn't set.
     */
    private static void clearDefaultValues(LinkedHashMap<String, ParameterField> defaultParams) {
        for (ParameterField field : defaultParams.values()) {
            field.clearValue();
        }
    }

    /*
     * Finds parent categories for given category, skipping the category itself.
     */
    private static ArrayList<SerializablePair<String, String>> findParentsForCategory(String id,
                                                                                      String name, CategoriesController controller) {
        // A null list from the lookup is passed straight back as null, which the restore path then
        // stores as the category field's parents list.
        List<Category> list = CategoriesController.findNotRelatedCategoryWithParents(id,
                controller.getCategories());
        if (list == null) {
            return null;
        }
        // The last element is taken to be the category itself; an empty list stays empty and
        // yields an empty result.
        if (!list.isEmpty()) {
            list.remove(list.size() - 1); /* find parents means delete self from
													 * checked category */
        }

        ArrayList<SerializablePair<String, String>> parentsTree = new ArrayList<>();
        for (Category category : list) {
            // Ancestors are also dropped when their name equals the given name; the test compares
            // names, not ids.
            if (!category.name.equals(name)) {
                parentsTree.add(new SerializablePair<>(category.id, category.name));
            }
        }
        return parentsTree;
    }

    /**
     * Unlike the private overload, this applies no category, form, user or "hidden" filter and
     * never returns null. Checks run in order, so a "price" parameter becomes a price field even
     * if hasRanges is also set. Each result is non-global.
     */
    public static ParameterField generateParameterFieldFromParam(String categoryId,
                                                                 Parameter p, ParametersProvider parameterProvider) {
        ParameterField pt;
        if (p.parameter.type.equals("date")) {
            pt = new ParameterField(p.parameter);
            pt.isGlobal = false;
        } else if (p.parameter.type.equals("price")) {
            pt = new PriceParameterField(p.parameter);
            appendRangesToField(p, categoryId, (PriceParameterField) pt, parameterProvider);
            appendValuesToField(p, categoryId, (PriceParameterField) pt, parameterProvider);
            pt.isGlobal = false;
        } else if (p.parameter.hasRanges) {
            pt = new RangeParameterField(p.parameter);
            appendRangesToField(p, categoryId, (RangeParameterField) pt, parameterProvider);
            pt.isGlobal = false;
        } else {
            pt = new ValueParameterField(p.parameter);
            appendValuesToField(p, categoryId, pt, parameterProvider);
            pt.isGlobal = false;
        }
        return pt;
    }

    /**
     * Returns null unless the parameter passes every filter; fields that pass also get
     * collapsedInHomepage and groupId set.
     */
    private static ParameterField generateParameterFieldFromParam(Parameter p, String categoryId, boolean isSearch,
                                                                  ParametersProvider parameterProvider,
                                                                  IsUserLoggedUseCase isUserLoggedUseCase,
                                                                  IsUserDealerUseCase isDealer) {
        // The null check comes first so that a missing simplified group id doesn't get unboxed;
        // only a positive id counts as grouped.
        boolean isGroupedInSearchForm = p.parameter.searchSimplifiedGroupId != null
                && p.parameter.searchSimplifiedGroupId > 0;
        // isSearch selects which form flag counts: a parameter with only hasAddingForm set yields
        // null during search and a field when adding.
        boolean hasSearchFlag = isSearch && p.parameter.hasSearchingForm;
        boolean hasAddFlag = !isSearch && p.parameter.hasAddingForm;
        boolean validUser = isValidUser(p, isUserLoggedUseCase, isDealer);
        ParameterField pt = null;
        // The user test, the "hidden" type check and category membership must also hold, so one
        // failing condition yields null.
        if ((hasSearchFlag || hasAddFlag) && validUser
                && !p.parameter.type.equals("hidden")
                && p.categories.contains(categoryId)) {
            if (p.parameter.type.equals("date")) {
                pt = new ParameterField(p.parameter);
                pt.isGlobal = false;
            } else if (p.parameter.type.equals("price")) {
                PriceParameterField priceField = new PriceParameterField(p.parameter);
                appendRangesToField(p, categoryId, priceField, parameterProvider);
                appendValuesToField(p, categoryId, priceField, parameterProvider);
                priceField.isGlobal = false;
                // when adding and "free" is the only option, preselect it
                if (!isSearch && priceField.values.vals.size() == 1 && priceField.values.vals.containsKey("free")) {
                    HashMap<String, String> priceValue = new HashMap<>();
                    priceValue.put("0", "free");
                    priceValue.put("1", "");
                    priceValue.put("2", "");
                    priceField.setValue(priceValue);
                }
                pt = priceField;
            } else if (p.parameter.hasRanges) {
                pt = new RangeParameterField(p.parameter);
                appendRangesToField(p, categoryId, (RangeParameterField) pt, parameterProvider);
                pt.isGlobal = false;
            } else {
                pt = new ValueParameterField(p.parameter);
                appendValuesToField(p, categoryId, pt, parameterProvider);
                pt.isGlobal = false;
            }
            // Collapse is the inverse of grouping: a field with a positive simplified group id is
            // shown expanded, all others collapsed.
            pt.collapsedInHomepage = !isGroupedInSearchForm;
            // Must come after the field is built, since the group id is read from the field's own
            // group id members.
            setFieldGroupId(pt, isSearch, isGroupedInSearchForm);
        }
        return pt;
    }


    /**
     * No form flag or user check applies here; only category membership and the "hidden", date and
     * range tests decide.
     */
    private static ParameterField generateParameterFieldFromViewParam(final ViewParameter p, final String categoryId,
                                                                      ParametersProvider parameterProvider) {
        ParameterField pt = null;
        if (p.parameter.type.equals("hidden")) {
            return null;
        }
        // Date and range view parameters yield null, so every field this returns is a value field.
        if (p.categories.contains(categoryId) &&
                !p.parameter.type.equals("date") && !p.parameter.hasRanges) {

            pt = new ValueParameterField(p.parameter);

            // Takes the first viewValues entry matching both key and category; with no match the
            // field keeps its constructor's choices.
            List<Value> values = parameterProvider.viewValues();
            if (values != null) {
                final int vl = values.size();
                for (int j = 0; j < vl; j++) {
                    Value value = values.get(j);
                    if (value.keys.contains(p.parameter.key)
                            && value.categories.contains(categoryId)) {
                        ((ValueParameterField) pt).values = value.values;
                        break;
                    }
                }
            }

            pt.isGlobal = false;
        }
        return pt;
    }

    /**
     * @param categoryId Category
     * @param params     list of parameters
     * @param isSearch   is search or adding
     * @return list of ParameterFields
     */
    public static ArrayList<ParameterField> generateParameterFieldsForParameters(
            String categoryId,
            List<Parameter> params, boolean isSearch, ParametersProvider parameterProvider,
            IsUserLoggedUseCase isUserLoggedUseCase, IsUserDealerUseCase isDealer) {
        // The output keeps the input order, and parameters rejected by the filters are left out
        // rather than stored as nulls.
        Parameter param;
        ParameterField f;
        ArrayList<ParameterField> fields = new ArrayList<>();
        // A null parameter list gives an empty list, never null.
        if (params == null) {
            return fields;
        }
        final int paramsCount = params.size();
        for (int i = 0; i < paramsCount; i++) {
            param = params.get(i);
            f = generateParameterFieldFromParam(param, categoryId, isSearch, parameterProvider, isUserLoggedUseCase, isDealer);
            if (f != null) {
                fields.add(f);
            }
        }
        return fields;
    }

    /**
     * @param categoryId Category
     * @param params     list of parameters
     * @param isSearch   is search or adding
     * @return list of ParameterFields
     */
    public static ArrayList<ParameterField> generateParameterFieldsForParametersAndBindValues(
            String categoryId,
            HashMap<String, String> params, boolean isSearch, ParametersProvider parameterProvider,
            IsUserLoggedUseCase isUserLoggedUseCase, IsUserDealerUseCase isDealer) {
        ParameterField f;
        ArrayList<ParameterField> parameterFields = new ArrayList<>();
        // Indexes the category's parameters by urlKey; if two share a urlKey, the later one in
        // provider order wins.
        List<Parameter> allParameters = parameterProvider.parameters();
        HashMap<String, Parameter> categoryParameters = new HashMap<>();

        final int paramsCount = allParameters.size();
        for (int i = 0; i < paramsCount; i++) {
            Parameter p = allParameters.get(i);
            if (p.categories.contains(categoryId)) {
                categoryParameters.put(p.parameter.urlKey, p);
            }
        }

        // params is a HashMap, so the order of the returned fields follows its iteration order,
        // not the order in which values were added.
        for (Map.Entry<String, String> parameterEntry : params.entrySet()) {
            Parameter p = categoryParameters.get(parameterEntry.getKey());

            // Keys not found are retried with "_enum_" replaced by "_float_", e.g. "a_enum_b"
            // becomes "a_float_b", so such a value binds to the float parameter.
            if (p == null && parameterEntry.getKey().contains("_enum_")) {
                p = categoryParameters.get(parameterEntry.getKey().replace("_enum_", "_float_"));
            }

            String value = parameterEntry.getValue();
                f = null;
            // With no matching parameter, every view parameter with that urlKey that is listed for
            // the category rebuilds f, so the last such match wins.
            if (p == null) {
                List<ViewParameter> viewParameters = parameterProvider.viewParameters();
                for (ViewParameter viewParameter : viewParameters) {
                    if (parameterEntry.getKey().equals(viewParameter.parameter.urlKey)) {
                        if (viewParameter.categories.contains(categoryId)) {
                            f = generateParameterFieldFromViewParam(viewParameter, categoryId, parameterProvider);
                        }
                    }
                }
            } else {
                // The normal form filters apply, so a key whose parameter lacks a searching form
                // (when isSearch is true) gives null and is dropped.
                f = generateParameterFieldFromParam(p, categoryId, isSearch, parameterProvider, isUserLoggedUseCase, isDealer);
            }


            if (f != null) {
                // Price and range fields get the raw string only as the "from" bound, e.g. "5000"
                // becomes {from=5000}; other fields take the string as their value.
                if (f instanceof PriceParameterField
                        || f instanceof RangeParameterField) {
                    HashMap<String, String> priceParamValue =
                            new HashMap<>();
                    priceParamValue.put("from", value);
                    f.setValue(priceParamValue);
                } else if (f instanceof ValueParameterField) {
                    f.setValue(value);
                } else {
                    f.setValue(value);
                }
                parameterFields.add(f);
            }
        }

        return parameterFields;
    }

    /**
     * Quotation fields ignore category, form flags and user kind; only "hidden" parameters give
     * null. The group id is then overwritten with the quotation group id.
     */
    private static ParameterField generateQuotesParameterFieldFromParam(
            Parameter p, ParametersProvider parameterProvider) {
        ParameterField pt = null;
        if (p.parameter.type.equals("hidden")) {
            return null;
        }
        if (p.parameter.type.equals("date")) {
            pt = new ParameterField(p.parameter);
            pt.isGlobal = false;
        } else if (p.parameter.type.equals("price")) {
            pt = new PriceParameterField(p.parameter);
            appendRangesToField(p, (PriceParameterField) pt, parameterProvider);
            appendValuesToField(p, (PriceParameterField) pt, parameterProvider);
            pt.isGlobal = false;
        } else if (p.parameter.hasRanges) {
            pt = new RangeParameterField(p.parameter);
            appendRangesToField(p, (RangeParameterField) pt, parameterProvider);
            pt.isGlobal = false;
        } else {
            pt = new ValueParameterField(p.parameter);
            appendValuesToField(p, pt, parameterProvider);
            pt.isGlobal = false;
        }
        pt.groupId = pt.quoteGroupId;
        return pt;
    }

    private static ArrayList<ParameterField> generateQuotesParameterFields(ParametersProvider parameterProvider) {
        Parameter p;
        List<Parameter> parameterPtList;

        // Only parameters flagged isInQuotatioForm are turned into fields, in provider order; a
        // null provider list gives an empty result.
        parameterPtList = parameterProvider.parameters();
        ParameterField f;
        ArrayList<ParameterField> fields = new ArrayList<>();
        if (parameterPtList == null) {
            return fields;
        }
        final int paramsCount = parameterPtList.size();
        for (int i = 0; i < paramsCount; i++) {
            p = parameterPtList.get(i);
            if (p.parameter.isInQuotatioForm) {
                f = generateQuotesParameterFieldFromParam(p, parameterProvider);
                if (f != null) {
                    fields.add(f);
                }

            }

        }
        return fields;
    }

    /**
     * Builds search or add fields from view parameters without the user check used for ordinary
     * parameters. Range fields get no range values here, and value fields are single-select.
     */
    private static ParameterField generateViewParameterFieldFromParam(ViewParameter p,
                                                                      String categoryId, boolean isSearch, ParametersProvider parameterProvider) {
        ParameterField pt = null;
        boolean hasSearchFlag = isSearch && p.parameter.hasSearchingForm;
        // This flag is true when there is no positive simplified group id, which is the reverse of
        // the Parameter path's test. Assigned directly below, it makes ungrouped fields collapsed,
        // the same outcome as there.
        boolean isGroupedInSearchForm = p.parameter.searchSimplifiedGroupId == null
                || p.parameter.searchSimplifiedGroupId <= 0;
        boolean hasAddFlag = !isSearch && p.parameter.hasAddingForm;
        if ((hasSearchFlag || hasAddFlag)
                && !(p.parameter.type.equals("hidden"))
                && p.categories.contains(categoryId)) {
            if (p.parameter.hasRanges) {
                pt = new RangeParameterField(p.parameter);
                pt.isGlobal = false;
            } else {
                pt = new ValueParameterField(p.parameter);
                appendValuesToViewField(p, categoryId, pt, parameterProvider);
                pt.isGlobal = false;
                ((ValueParameterField) pt).isMultiselect = false;
            }
            pt.collapsedInHomepage = isGroupedInSearchForm;

        }
        return pt;
    }

    public static ArrayList<ParameterField> getQuotesFields(ParametersProvider parameterProvider) {
        return Search.generateQuotesParameterFields(parameterProvider);
    }

    /**
     * Fixes isSearch to true, so the search form flag, not the adding one, decides which
     * parameters appear.
     */
    private static ArrayList<ParameterField> getSearchDefinitionForCategory(String categoryId, ParametersProvider parameterProvider, IsUserLoggedUseCase isUserLoggedUseCase, IsUserDealerUseCase isDealer) {
        return getSearchFieldsDefinitionForCategory(categoryId, true, parameterProvider,
                isUserLoggedUseCase, isDealer);
    }

    /**
     * isSearch is a Boolean that gets unboxed when passed on, so a null argument throws
     * NullPointerException.
     */
    public static ArrayList<ParameterField> getSearchFieldsDefinitionForCategory(String categoryId, Boolean isSearch, ParametersProvider parameterProvider,
                                                                                 IsUserLoggedUseCase isUserLoggedUseCase,
                                                                                 IsUserDealerUseCase isDealer) {
        List<Parameter> params = parameterProvider.parameters();
        return Search.generateParameterFieldsForParameters(categoryId, params, isSearch, parameterProvider, isUserLoggedUseCase, isDealer);
    }

    /**
     * The "order" and "orderSearch" view parameters are skipped. Each other field gets order and
     * orderSearch of 1000 plus its index in the full list, e.g. index 2 gives 1002. Skipped and
     * rejected entries still use up an index, so gaps can appear.
     */
    public static ArrayList<ParameterField> getViewFieldsDefinitionForCategory(final String categoryId, ParametersProvider parameterProvider) {
        ArrayList<ParameterField> fields = new ArrayList<>();
        List<ViewParameter> params = parameterProvider.viewParameters();
        if (params != null) {
            for (int i = 0; i < params.size(); i++) {
                ViewParameter p = params.get(i);
                if (p.parameter.urlKey.equals("order") || p.parameter.urlKey.equals("orderSearch")) {
                    continue;
                }
                ParameterField field = generateViewParameterFieldFromParam(p, categoryId, true, parameterProvider);
                if (field != null) {
                    float order = (1000 + i);
                    field.order = order;
                    field.orderSearch = order;
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * Returns true only for the category-pick request code with RESULT_OK. The intent must then
     * carry a "category" extra, since its routing params are read at once; "parent_categories" may
     * be absent.
     */
    public static boolean handleCategoryPick(int requestCode, int resultCode, Intent data, ParamFieldsController paramFieldsController, ParametersProvider parameterProvider,
                                             IsUserLoggedUseCase isUserLoggedUseCase, IsUserDealerUseCase isDealer) {
        if ((CategoryPickActivity.REQUEST_CODE == requestCode) && (Activity.RESULT_OK == resultCode)) {
            SimpleCategory mCategory = data.getParcelableExtra("category");
            SearchRoutingParams searchRoutingParams = mCategory.searchRoutingParams;
            ArrayList<SimpleCategory> parentCategories = data.getParcelableArrayListExtra("parent_categories");
            setCategoryFieldAndOtherFields(mCategory, searchRoutingParams, parentCategories, paramFieldsController,parameterProvider, isUserLoggedUseCase, isDealer);
            return true;
        }
        return false;
    }

    /**
     * Returns true only for the filtering request code with RESULT_OK; any other result leaves the
     * controller untouched and returns false.
     */
    public static boolean handleFiltering(int requestCode, int resultCode, Intent data, ParamFieldsController paramFieldsController) {
        if ((AdsFilteringActivity.REQUEST_CODE == requestCode) && (Activity.RESULT_OK == resultCode)) {
            // The extra must be a HashMap<String, ParameterField>. It is copied into a
            // LinkedHashMap before being handed over.
            HashMap<String, ParameterField> searchParams = (HashMap<String, ParameterField>) data.getSerializableExtra("params");
            // The copy keeps the HashMap's iteration order at copy time as the field order of the
            // new search fields.
            paramFieldsController.setSearchFields(new LinkedHashMap<>(searchParams));
            new SearchHelper().getParamsFromFields(paramFieldsController.getFields());
            return true;
        }
        return false;
    }

    /**
     * A parameter with no audience flag is always shown. With flags set, any one satisfied flag is
     * enough: for example, a logged-in private user passes a parameter marked both logged-only and
     * business-only through the logged-only test.
     */
    private static boolean isValidUser(Parameter param, IsUserLoggedUseCase isUserLoggedUseCase,
                                      IsUserDealerUseCase isDealer) {
        boolean loggedOnly = param.parameter.showOnlyLogged;
        boolean dealerOnly = param.parameter.showOnlyBusiness;
        boolean privateOnly = param.parameter.showOnlyPrivate;

        return !(loggedOnly || dealerOnly || privateOnly)
                || (loggedOnly && isUserLoggedUseCase.invoke())
                || (dealerOnly && isDealer.invoke())
                || (privateOnly && !isDealer.invoke());
    }

    public static void restoreSearchFieldsFromObservedSearch(Context context, AppConfig appConfig, ObservedSearch search, ParametersProvider parameterProvider,
                                                             ParametersController parametersController, ParamFieldsController paramFieldsController,
                                                             CategoriesController categoriesController, IsUserLoggedUseCase isUserLoggedUseCase,
                                                             IsUserDealerUseCase isDealer) {
        // Starts from a fresh default field set for the current list type, then clears it so only
        // saved values end up filled.
        LinkedHashMap<String, ParameterField> defaultFields = ParameterHelper.generateDefaultParamFields(
                context, appConfig, UserManager.getListType(context, appConfig), parametersController);
        clearDefaultValues(defaultFields);
        Category category = categoriesController.findCategory(search.category);
        String categoryIdKey = "category_id";
        // The defaults must contain a "category_id" field, because it is dereferenced without a
        // check. Its value is set even when the category is unknown.
        ParameterField currentCategory = defaultFields.get(categoryIdKey);
        currentCategory.value = search.category;
        if (category != null) {
            currentCategory.displayValue = category.name;
            if (currentCategory instanceof CategoryParameterField) {
                // Parents are only computed when the category is found and the field is a
                // CategoryParameterField; a null lookup result leaves parentsList null.
                ArrayList<SerializablePair<String, String>> parentsTree = findParentsForCategory(currentCategory.value, currentCategory.displayValue, categoriesController);
                ((CategoryParameterField) currentCategory).parentsList = parentsTree;
            }
        }
        // Category search fields are marked visible and stored by urlKey, replacing default fields
        // with the same key and adding new ones at the end.
        ArrayList<ParameterField> recoveredFields = Search.getSearchDefinitionForCategory(search.category, parameterProvider, isUserLoggedUseCase, isDealer);
        final int l = recoveredFields.size();
        ParameterField tmpField;
        for (int i = 0; i < l; i++) {
            tmpField = recoveredFields.get(i);
            tmpField.isVisible = true;
            defaultFields.put(tmpField.urlKey, tmpField);
        }
        // Saved values go into matching fields, but category_id is excluded since it was set
        // above. Unmatched keys and category_id itself go to appendUncommonObservedField.
        for (Map.Entry<String, String> entry : search.parameters.searchParams.entrySet()) {
            if (defaultFields.containsKey(entry.getKey())
                    && !entry.getKey().equals(categoryIdKey)) {
                ParameterField observedField = defaultFields.get(entry.getKey());
                observedField.setValue(entry.getValue());
            } else {
                Search.appendUncommonObservedField(context, defaultFields, entry.getKey(), entry.getValue());
            }
        }
        // Unless the saved parameters hold an "observed" key, freshly bound fields replace entries
        // already in the map. Keys not already present are not added, so the map's key set stays
        // the same.
        if (!search.parameters.searchParams.containsKey("observed")) {
            recoveredFields = generateParameterFieldsForParametersAndBindValues(search.category,
                    search.parameters.searchParams, true, parameterProvider, isUserLoggedUseCase, isDealer);
            final int recoveredFieldsCount = recoveredFields.size();
            for (int i = 0; i < recoveredFieldsCount; i++) {
                ParameterField f = recoveredFields.get(i);
                if (defaultFields.containsKey(f.urlKey)) {
                    defaultFields.put(f.urlKey, f);
                }
            }
        }
        // Iterates a snapshot of the map values. Setting the raw saved string again here overrides
        // the from-only value that rebinding gave price and range fields.
        ArrayList<ParameterField> defaultFieldsList = new ArrayList<>(defaultFields.values());
        final int defaultFieldsCount = defaultFieldsList.size();
        for (int i = 0; i < defaultFieldsCount; i++) {
            ParameterField field = defaultFieldsList.get(i);
            if (search.parameters.searchParams.containsKey(field.urlKey)
                    && !field.urlKey.equals(categoryIdKey)) {
                field.setValue((search.parameters.searchParams.get(field.urlKey)));
            }

            // Saved city and region ids are applied only when the parameters lack the "observed"
            // key.
            if (!search.parameters.searchParams.containsKey("observed")) {
                setLocationParams(search, field);
            }
        }
        // View fields for a known category are added only if the saved search has a value for
        // them. They are stored under field.name, not urlKey, so they replace an entry only when a
        // name matches a key.
        if (category != null && !TextUtils.isEmpty(category.id)) {
            List<ParameterField> viewFields = Search.getViewFieldsDefinitionForCategory(category.id, parameterProvider);
            final int viewFieldsCount = viewFields.size();

            for (int i = 0; i < viewFieldsCount; i++) {
                ParameterField field = viewFields.get(i);

                if (search.parameters.searchParams.containsKey(field.urlKey)) {
                    field.setValue((search.parameters.searchParams
                            .get(field.urlKey)));
                    defaultFields.put(field.name, field);
                }
            }
        }
        // A "location" label requires a "city_id" field in the map. Its "name" entry becomes the
        // city field's display text; the reused currentCategory variable now refers to the city
        // field.
        if (search.mobileLabels != null && search.mobileLabels.containsKey("location")) {
            currentCategory = defaultFields.get("city_id");
            currentCategory.displayValue = search.mobileLabels.get("location").get("name");
        }

        // A non-global "observed" field with value "1" is put last. If the key already exists, a
        // LinkedHashMap keeps the old position and replaces only the value.
        ParameterField observedField = new ParameterField("observed", "observed", "", null,
                false);
        observedField.isGlobal = false;
        observedField.value = "1";
        defaultFields.put("observed", observedField);
        // The completed map is handed to the controller first, then the search is flagged as
        // observed.
        paramFieldsController.setSearchFields(defaultFields);
        paramFieldsController.setSearchIsObserved(true);
    }

    private static void setCategoryFieldAndOtherFields(SimpleCategory category, SearchRoutingParams routingParams, ArrayList<SimpleCategory> parentCategories,
                                                       ParamFieldsController paramFieldsController, ParametersProvider parameterProvider,
                                                       IsUserLoggedUseCase isUserLoggedUseCase, IsUserDealerUseCase isDealer) {
        // The controller's category field must be a CategoryParameterField, or the cast throws; it
        // is updated in place.
        CategoryParameterField categoryField = (CategoryParameterField) paramFieldsController.getCategory();
        categoryField.value = category.id;
        categoryField.displayValue = category.name;
        ArrayList<SerializablePair<String, String>> parents = new ArrayList<>();
        // Parents keep the order of the picked list; a missing list gives an empty parents list,
        // not null.
        if (parentCategories != null) {
            for (SimpleCategory simpleCategory:
                    parentCategories) {
                parents.add(new SerializablePair<>(simpleCategory.id, simpleCategory.name));
            }
        }
        categoryField.parentsList = parents;
        //SearchParams
        if ((routingParams != null) && (routingParams.params != null)) {
            // Routing values are bound only when both routingParams and its params are present;
            // binding uses the new category id, so filters apply against the picked category.
            paramFieldsController.setSingleFields(generateParameterFieldsForParametersAndBindValues(categoryField.value, routingParams.params.routingParams, true, parameterProvider, isUserLoggedUseCase, isDealer));
        }
    }

    /**
     * Adding forms take addingGroupId; search forms take searchSimplifiedGroupId when grouped and
     * searchGroupId otherwise.
     */
    public static void setFieldGroupId(ParameterField field, boolean isSearch, boolean isGroupedInSearchForm) {
        field.groupId = isSearch ? isGroupedInSearchForm ? field.searchSimplifiedGroupId : field.searchGroupId : field.addingGroupId;
    }

    /**
     * Only the region_id and city_id fields are touched. A null or empty saved region or city
     * leaves that field as it was.
     */
    private static void setLocationParams(ObservedSearch search, ParameterField field) {
        final String cityKey = "city_id";
        final String regionKey = "region_id";
        if (field.urlKey.equals(regionKey)) {
            if (!TextUtils.isEmpty(search.region)) {
                field.setValueOnly(search.region);
            }
        } else if (field.urlKey.equals(cityKey)) {
            if (!TextUtils.isEmpty(search.city)) {
                field.setValueOnly(search.city);
            }
        }
    }

    /**
     * The controller's query field must exist; value and display text are both set to the same
     * content, so an empty content clears both.
     */
    public static void setQueryParameterFieldValue(final String content,
                                                   ParamFieldsController paramFieldsController) {
        ParameterField query = paramFieldsController.getQuery();
        query.value = content;
        query.displayValue = content;
    }
}
