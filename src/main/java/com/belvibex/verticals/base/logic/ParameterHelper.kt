/*
 * Builds the default search parameter fields for a listing search and returns them in a
 * LinkedHashMap under fixed keys. Location fields come from LocationCache when the cached data is
 * valid, and otherwise from blank city, district and region fields plus a default distance field.
 * The outcome is recorded in LocationCache.locationParamsLoadedFromFile. The prepare methods each
 * build one field, filling its selectable values and preselected value from the Context strings,
 * the AppConfig, the ParametersController or the list type.
 */
package com.belvibex.verticals.base.logic

import android.content.Context

import com.belvibex.verticals.base.data.ParametersController
import com.belvibex.verticals.base.data.fields.CategoryParameterField
import com.belvibex.verticals.base.data.fields.CurrencyParameterField
import com.belvibex.verticals.base.data.fields.LocationParameters
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.data.fields.ValueParameterField
import com.belvibex.verticals.base.helpers.LocationCache
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig

import kotlin.jvm.JvmStatic

import pl.otomoto.R

object ParameterHelper {
    @JvmStatic
    fun generateDefaultParamFields(context: Context, appConfig: AppConfig, listType: Int, parametersController: ParametersController): LinkedHashMap<String, ParameterField> {
        // A LinkedHashMap keeps insertion order, so the map iterates as q, description, city_id,
        // district_id, region_id, dist, category_id, view, min_id, currency, order, orderSearch.
        val paramFields = LinkedHashMap<String, ParameterField>()
        val description = ParameterField("description", "description", context.resources.getString(R.string.in_description), null)
        var locationParams: LocationParameters? = LocationCache.readLocationData(context)
        // Cached data that is present but fails isValid is treated like no cache, so it is
        // replaced by the empty defaults below.
        if (locationParams != null && locationParams.isValid) {
            LocationCache.locationParamsLoadedFromFile = true
        } else {
            LocationCache.locationParamsLoadedFromFile = false
            // No valid cached location: start with empty location fields
            val city = ParameterField("city_id", "city_id", context.resources.getString(R.string.select_location), "drawable:// 2131231335")
            val district = ParameterField("district_id", "district_id", "", null, false)
            val region = ParameterField("region_id", "region_id", "", null, false)
            val distance = prepareDefaultDistanceField(context, appConfig)
            locationParams = LocationParameters(city, district, region, distance)
        }
        val category = prepareDefaultCategoryField(context)
        val viewType = prepareDefaultViewTypeField(context, listType)
        val minId = ParameterField("min_id", "min_id", "", null, false)
        val currency = prepareDefaultCurrencyField(context, parametersController)
        val query = prepareDefaultFreeTextField(context, parametersController.secondaryGroupId)
        val order = ParameterField("order", "order", "")
        val orderSearch = ParameterField("order", "orderSearch", "")
        paramFields["q"] = query
        paramFields["description"] = description
        paramFields["city_id"] = locationParams.cityField
        paramFields["district_id"] = locationParams.districtField
        paramFields["region_id"] = locationParams.regionField
        paramFields["dist"] = locationParams.distanceField
        paramFields["category_id"] = category
        paramFields["view"] = viewType
        paramFields["min_id"] = minId
        paramFields["currency"] = currency
        // Gives order the default value "score:desc" whenever it has no value, while orderSearch
        // keeps its empty value.
        if (order.value.isNullOrEmpty()) {
            order.setValue("score:desc")
        }
        paramFields["order"] = order
        paramFields["orderSearch"] = orderSearch
        return paramFields
    }

    @JvmStatic
    fun prepareDefaultCurrencyField(context: Context, parametersController: ParametersController): ValueParameterField {
        val currency = CurrencyParameterField("currency", "currency", context.getString(R.string.currency), null)
        currency.isVisible = false
        currency.isGlobal = false
        currency.type = "select"
        currency.isMultiselect = false
        // The selectable currencies come from the controller even when isParametersAvailable is
        // false, and only the preselection below depends on that flag.
        currency.values.vals = parametersController.currenciesAsHashMap
        currency.values.keys = ArrayList(parametersController.currenciesAsHashMap.keys)
        // Starts with an empty string as the selected value, and it stays that way unless a
        // currency marked default is found.
        currency.value.add("")
        currency.groupId = parametersController.secondaryGroupId
        if (parametersController.isParametersAvailable) {
            val availableCurrencies = parametersController.currencies
            if (availableCurrencies != null && !availableCurrencies.isEmpty()) {
                for (localCurrency in availableCurrencies) {
                    // Only the first default currency is used: its code replaces the empty value,
                    // its symbol becomes the display value, and the loop stops.
                    if (localCurrency.isDefault) {
                        currency.value.clear()
                        currency.value.add(localCurrency.code)
                        currency.displayValue = localCurrency.symbol
                        break
                    }
                }
            }
        }
        return currency
    }

    @JvmStatic
    fun prepareDefaultDistanceField(context: Context, appConfig: AppConfig): ValueParameterField {
        val distance = ValueParameterField("dist", "dist", context.getString(R.string.select_distance), "drawable:// 2131231331")
        distance.isVisible = true
        distance.isMultiselect = false
        val values = HashMap<String, String>()
        // The keys list keeps this array order for display, because the labels HashMap has no
        // order of its own.
        val distancesKeys = arrayOf("0", "5", "10", "15", "30", "50", "75", "100")
        val km = context.getString(R.string.km)
        for (distanceKey in distancesKeys) {
            // Each key gets a label of the form "+30 " followed by the localized km string, so
            // "30" shows as "+30 km" when that string is "km".
            values[distanceKey] = "+$distanceKey $km"
        }
        // With locationToolVersion at 6.0 or above, 5 is preselected; below that, no distance is
        // preselected.
        if (appConfig.country.applicationConfig.locationToolVersion >= 6.0) {
            distance.value.add("5")
        }
        distance.values.vals = values
        distance.values.keys = ArrayList(listOf(*distancesKeys))
        return distance
    }

    @JvmStatic
    fun prepareDefaultFreeTextField(context: Context, groupId: Int): ParameterField {
        val query = ParameterField("q", "q", context.resources.getString(R.string.search_with_dots), null)
        query.isVisible = true
        query.isGlobal = false
        query.type = "freetext"
        query.isMultiselect = false
        // The caller passes the controller's secondaryGroupId, the same group the currency field
        // uses.
        query.groupId = groupId
        return query
    }

    fun prepareDefaultCategoryField(context: Context): CategoryParameterField {
        return CategoryParameterField("category_id", "category_id", context.getString(R.string.selected_category), "drawable:// 2131231330")
    }

    fun prepareDefaultViewTypeField(context: Context, listType: Int): ValueParameterField {
        val viewType = ValueParameterField("view", "view", "", null)
        viewType.isVisible = false
        viewType.isMultiselect = false
        val viewVals = HashMap<String, String>()
        viewVals["list"] = context.getString(R.string.search_list)
        viewVals["gallery"] = context.getString(R.string.search_gallery)
        viewType.values.vals = viewVals
        // listType 5 preselects "gallery", and any other value preselects "list".
        if (listType == 5) {
            viewType.value.add("gallery")
        } else {
            viewType.value.add("list")
        }
        return viewType
    }
}
