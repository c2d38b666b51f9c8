/*
 * Holds the parsed parameters payload: currencies, values, ranges, parameters, view values, view
 * parameters, group definitions and a map of group orderings, plus a throwable that is kept out of
 * JSON. Every collection except parameters defaults to empty, so any of those keys can be missing
 * without affecting validity.
 */
package com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.belvibex.verticals.base.data.parameters.Currency
import com.belvibex.verticals.base.data.parameters.Parameter
import com.belvibex.verticals.base.data.parameters.ParametersGroupDefinition
import com.belvibex.verticals.base.data.parameters.Range
import com.belvibex.verticals.base.data.parameters.Value
import com.belvibex.verticals.base.data.parameters.ViewParameter
import kotlinx.android.parcel.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class Parameters(
        @field:JsonIgnore
        override var throwable: Throwable? = null,
        @JsonProperty("version")
        var version: Int = 0,
        @JsonProperty("currencies")
        var currencies: ArrayList<Currency> = ArrayList(),
        @JsonProperty("values")
        var values: ArrayList<Value> = ArrayList(),
        @JsonProperty("ranges")
        var ranges: ArrayList<Range> = ArrayList(),
        @JsonProperty("parameters")
        var parameters: ArrayList<Parameter>? = null,
        @JsonProperty("viewValues")
        var viewValues: ArrayList<Value> = ArrayList(),
        @JsonProperty("viewParameters")
        var viewParameters: ArrayList<ViewParameter> = ArrayList(),
        @JsonProperty("groupsDefinition")
        var groupDefinitions: ArrayList<ParametersGroupDefinition> = ArrayList(),
        @JsonProperty("groupsOrder")
        var groupsOrder: HashMap<String, ArrayList<Int>> = HashMap()
) : CarsServiceResponse(throwable) {

    /**
     * Only parameters is nullable, so it alone marks whether the list arrived. An empty list still
     * counts as valid, while a missing "parameters" key leaves it null and makes the response
     * invalid.
     */
    override val isValid: Boolean
        get() = super.isValid && parameters != null
}
