package com.belvibex.verticals.base.logic.fields;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.parameters.Parameter;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.logic.search.Search;
import com.belvibex.verticals.cars.parameters.ParametersProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The parameter fields of a category for the legacy search form, built from the downloaded
 * parameter definitions (see Search), with the user restrictions read from UserManager.
 */
public final class FieldsProvider {

    private FieldsProvider() {
    }

    /**
     * The fields of the category's parameters that have a search (or, when isSearch is false, an
     * adding) form, are not hidden and that the current user may use.
     */
    public static ArrayList<ParameterField> getCategoryFields(String categoryId, Boolean isSearch,
                                                              ParametersProvider parametersProvider, UserManager userManager) {
        ArrayList<ParameterField> fields = new ArrayList<>();
        for (Parameter p : parametersProvider.parameters()) {
            boolean hasForm = isSearch ? p.parameter.hasSearchingForm : p.parameter.hasAddingForm;
            if (hasForm && isValidUser(p, userManager) && !p.parameter.type.equals("hidden")
                    && p.categories.contains(categoryId)) {
                boolean isGroupedInSearchForm = p.parameter.searchSimplifiedGroupId != null
                        && p.parameter.searchSimplifiedGroupId > 0;
                ParameterField field = Search.generateParameterFieldFromParam(categoryId, p, parametersProvider);
                field.collapsedInHomepage = !isGroupedInSearchForm;
                Search.setFieldGroupId(field, isSearch, isGroupedInSearchForm);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * The category fields that the routing params name, holding the routing values.
     */
    public static List<ParameterField> getRoutingFields(String categoryId, Map<String, String> routingParams, Boolean isSearch,
                                                        ParametersProvider parametersProvider, UserManager userManager) {
        ArrayList<ParameterField> routingFields = new ArrayList<>();
        for (ParameterField field : getCategoryFields(categoryId, isSearch, parametersProvider, userManager)) {
            String value = routingParams.get(field.urlKey);
            if (value != null) {
                field.setValue(value);
                routingFields.add(field);
            }
        }
        return routingFields;
    }

    /**
     * The fields of the category's view parameters (the secondary group of the form).
     */
    public static ArrayList<ParameterField> getSecondaryGroupFields(String categoryId, ParametersProvider parametersProvider) {
        return Search.getViewFieldsDefinitionForCategory(categoryId, parametersProvider);
    }

    private static boolean isValidUser(Parameter param, UserManager userManager) {
        boolean loggedOnly = param.parameter.showOnlyLogged;
        boolean dealerOnly = param.parameter.showOnlyBusiness;
        boolean privateOnly = param.parameter.showOnlyPrivate;
        boolean isDealer = userManager.getLoggedInUserManager().isUserDealer();
        return !(loggedOnly || dealerOnly || privateOnly)
                || (loggedOnly && userManager.isUserLogged())
                || (dealerOnly && isDealer)
                || (privateOnly && !isDealer);
    }
}
