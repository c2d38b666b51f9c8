/*
 * Serves the app's parameter configuration (currencies, group definitions and order, parameters,
 * ranges and values) from one in-memory Parameters object loaded from the ConfigurationModel
 * cache. The constructor loads the cache and derives the secondary group id. fetchParameters tries
 * memory, then the cache, then a network fetch that re-reads the cache and writes it through
 * ParamsDbMapper. The getters check isParametersValid first and fall back to an empty list or null
 * when data is missing or invalid. Required groups and the secondary group id are computed lazily
 * and retried while they are still empty or zero.
 */
package com.belvibex.verticals.base.data;

import androidx.annotation.Nullable;

import com.belvibex.verticals.base.data.parameters.Currency;
import com.belvibex.verticals.base.data.parameters.Parameter;
import com.belvibex.verticals.base.data.parameters.ParametersGroupDefinition;
import com.belvibex.verticals.base.data.parameters.Range;
import com.belvibex.verticals.base.data.parameters.Value;
import com.belvibex.verticals.base.data.parameters.ValueValues;
import com.belvibex.verticals.base.data.parameters.ViewParameter;
import com.belvibex.verticals.base.utils.util.CarsUtils;
import com.belvibex.verticals.cars.startup.model.models.ConfigurationModel;
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.Parameters;
import com.belvibex.verticals.cars.startup.model.repository.datasources.rxfetchers.helpers.ParametersFetcher;
import com.parameters.ParamsDbMapper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class ParametersController {

    /**
     * Fixed at 0; getPrimaryGroupId returns it unchanged.
     */
    private final static int PRIMARY_GROUP_ID = 0;
    private ConfigurationModel configurationModel;
    /**
     * Zero doubles as "not found yet", so getSecondaryGroupId repeats the lookup whenever it is
     * zero.
     */
    private int secondaryGroupId;
    /**
     * Filled lazily by findRequiredGroups on an isGroupRequired call that finds it empty.
     */
    private HashSet<Integer> requiredGroups = new HashSet<>();
    private ParamsDbMapper dbMapper;
    private Parameters parameters;

    public ParametersController(ConfigurationModel configurationModel, ParamsDbMapper dbMapper) {
        this.configurationModel = configurationModel;
        this.parameters = getParametersFromCache();
        this.dbMapper = dbMapper;
        // Relies on parameters having just been loaded; if the cache is empty the id stays 0 and
        // is looked up again in getSecondaryGroupId.
        fetchSecondaryGroupId();
    }

    // -------------PRIVATE---------------//
    private void fetchSecondaryGroupId() {
        // getGroupsOrder returns null when parameters are invalid, so this check keeps containsKey
        // from being called on null.
        if (isParametersValid()) {
            final HashMap<String, ArrayList<Integer>> groupsOrder = getGroupsOrder();
            if (groupsOrder.containsKey("search_simplified")) {
                // Takes the first non-null entry: for a list [null, 7, 9] the secondary id becomes
                // 7.
                for (Integer index : groupsOrder.get("search_simplified")) {
                    if (index != null) {
                        secondaryGroupId = index;
                        break;
                    }
                }
            }
        }
    }

	/**
	 * Iterate through all parameters and find which of them are required.
	 * Collect their addingGroupId as is
	 */
	private void findRequiredGroups() {
		// getParams yields an empty list when parameters are invalid, which leaves the set empty
		// so the next isGroupRequired call scans again.
		for (Parameter param : getParams()) {
			if (param.parameter.validators != null &&
					param.parameter.validators.containsKey("required")) {
				requiredGroups.add(param.parameter.addingGroupId);
			}
		}
	}

	private Parameters getParametersFromCache() {
        return configurationModel.getParamsFromCache();
    }

    /**
     * Runs the fetch on the io scheduler and maps each emission through storeParametersFromCache,
     * so subscribers receive the reloaded cache contents rather than the fetcher's own result.
     */
    private Observable<Parameters> getParametersFromNetwork() {
        return ParametersFetcher
                .parameters(configurationModel, true)
                .subscribeOn(Schedulers.io())
                .map(this::storeParametersFromCache);
    }

    private boolean isParametersValid() {

        return parameters != null && parameters.isValid();

    }

    // Default currencies are sorted first
    private static int compareCurrencyDefaults(Currency currency1, Currency currency2) {
        // Arguments are swapped so true sorts before false: a default currency1 against a
        // non-default currency2 gives Boolean.compare(false, true) = -1, putting currency1 first.
        return Boolean.compare(currency2.isDefault, currency1.isDefault);
    }

    /**
     * Replaces the in-memory parameters with the cache contents and maps them into the database
     * before returning them.
     */
    private Parameters storeParametersFromCache(Boolean isSucceeded) {

        parameters = getParametersFromCache();
        dbMapper.mapParamsToDB(parameters);

        return parameters;
    }

    // -------------PUBLIC----------------//
    public Observable<Parameters> fetchParameters() {
        // Only null checks, not isParametersValid, decide which source is used, so a loaded but
        // invalid object is still emitted as is.
        if (CarsUtils.isNull(parameters)) {
            parameters = getParametersFromCache();
            if (!CarsUtils.isNull(parameters)) {
                return Observable.just(parameters);
            } else {
                return getParametersFromNetwork();
            }
        } else {
            return Observable.just(parameters);
        }
    }

    public ArrayList<Currency> getCurrencies() {
        if (isParametersValid()) {
            return parameters.getCurrencies();
        } else {
            return new ArrayList<>();
        }
    }

    public HashMap<String, String> getCurrenciesAsHashMap() {
        HashMap<String, String> map = new HashMap<>();

        // If two currencies share a code, the symbol of the later one in the list is kept.
        if (isParametersValid() && parameters.getCurrencies() != null) {
            for (Currency cur : parameters.getCurrencies()) {
                map.put(cur.code, cur.symbol);
            }
        }

        return map;
    }

    public ArrayList<String> getCurrenciesSymbolsAsArray() {
        ArrayList<String> arr = new ArrayList<>();

        if (isParametersValid() && parameters.getCurrencies() != null) {
            // Collections.sort is stable, so default currencies move to the front and the rest
            // keep their existing relative order.
            Collections.sort(parameters.getCurrencies(), ParametersController::compareCurrencyDefaults);

            for (Currency cur : parameters.getCurrencies()) {
                arr.add(cur.symbol);
            }
        }

        return arr;
    }

    /**
     * Returns the name of the first definition whose id matches; null when none matches, when
     * groupId is null or when parameters are invalid.
     */
    public String getGroupName(@Nullable Integer groupId) {
        if (isParametersValid() && parameters.getGroupDefinitions() != null && groupId != null) {
            for (ParametersGroupDefinition def : parameters.getGroupDefinitions()) {
                if (def.id == groupId) {
                    return def.name;
                }
            }
        }

        return null;
    }

    public ArrayList<ParametersGroupDefinition> getGroupsDefinitions() {
        if (isParametersValid()) {
            return parameters.getGroupDefinitions();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Unlike the list getters, this returns null rather than an empty map when parameters are
     * invalid, so callers must check for null.
     */
    public HashMap<String, ArrayList<Integer>> getGroupsOrder() {


        if (isParametersValid()) {
            return parameters.getGroupsOrder();
        } else {
            return null;
        }
    }

    /**
     * Returns the values of the first view value whose keys contain "order" or "orderSearch" and
     * whose categories include the given category, or null if none does.
     */
    public ValueValues getOrders(String category) {
        if (isParametersValid()) {
            for (Value val : parameters.getViewValues()) {
                if ((val.keys.contains("order") || val.keys.contains("orderSearch")) && val.categories.contains(category)) {
                    return val.values;

                }
            }
        }

        return null;
    }

    public int getPrimaryGroupId() {
        return PRIMARY_GROUP_ID;
    }

    public List<Parameter> getParams() {
        if (isParametersValid()) {
            return parameters.getParameters();
        } else {
            return new ArrayList<>();
        }
    }

    public ArrayList<Range> getRanges() {
        if (isParametersValid()) {
            return parameters.getRanges();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * If search_simplified has no non-null entry, the id stays 0 and each call repeats the lookup.
     */
    public int getSecondaryGroupId() {
        if (secondaryGroupId == 0) {
            fetchSecondaryGroupId();
        }

        return secondaryGroupId;
    }

    public ArrayList<Value> getValues() {
        if (isParametersValid()) {
            return parameters.getValues();
        } else {
            return new ArrayList<>();
        }
    }

    public ArrayList<ViewParameter> getViewParameters() {
        if (isParametersValid()) {
            return parameters.getViewParameters();
        } else {
            return new ArrayList<>();
        }
    }

    public ArrayList<Value> getViewValues() {
        if (isParametersValid()) {
            return parameters.getViewValues();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * To check is group required or no.
     */
    public boolean isGroupRequired(int groupId) {
        // An empty set means either not computed yet or no required parameters at all; in the
        // second case every call rescans the parameters.
        if (requiredGroups.isEmpty()) {
            findRequiredGroups();
        }
        return requiredGroups.contains(groupId);
    }
	public boolean isGroupTitleVisible(Integer groupId) {

        // True only if groupId appears in the adding_group_title list; null entries are skipped,
        // so a null groupId never matches.
        if (isParametersValid() && parameters.getGroupsOrder().containsKey("adding_group_title")) {

            for (Integer index : parameters.getGroupsOrder().get("adding_group_title")) {

                if (index != null && index.equals(groupId)) {

                    return true;
                }

            }
        }
        return false;
    }

    public boolean isParametersAvailable() {
        // Reloads from cache when the current data is missing or invalid, then reports whether the
        // result is valid.
        if (!isParametersValid()) {
            parameters = getParametersFromCache();
        }
        return isParametersValid();
    }
}
