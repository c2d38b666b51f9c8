/*
 * getCatalogValues and getPostingParameterValues both go through parameterValues, so they return
 * identical options. getLocalValues builds months and years without any request.
 * getVinOrPlateValues creates a new decoder on each call, and a failed decode gives an empty map.
 */
package com.evtavia.tradein

import com.apollographql.apollo3.ApolloClient
import com.belvibex.infrastructure.posting.CatalogDecoderServiceImp
import com.belvibex.messaging.tradein.TradeInFieldDefinition
import com.belvibex.messaging.tradein.TradeInFields
import com.belvibex.messaging.tradein.TradeInRepository
import com.belvibex.verticals.cars.parameters.ParameterProvider
import java.util.Calendar
import javax.inject.Inject

/**
 * The host's trade-in values: make, model and fuel type from the downloaded parameters of the cars
 * category (a model only under its make), years and months built here. A VIN or plate is decoded
 * by posting's catalog decoder, the field's id naming the decoder.
 */
class TradeInRepositoryImpl @Inject constructor(
    private val parameterProvider: ParameterProvider,
    private val apolloClient: ApolloClient,
) : TradeInRepository {

    override suspend fun getCatalogValues(
        field: TradeInFields,
        parentValues: Map<String, String>,
    ): List<TradeInFieldDefinition.SelectOption> = parameterValues(field, parentValues)

    override suspend fun getPostingParameterValues(
        field: TradeInFields,
        parentValues: Map<String, String>,
    ): List<TradeInFieldDefinition.SelectOption> = parameterValues(field, parentValues)

    override fun getLocalValues(field: TradeInFields): List<TradeInFieldDefinition.SelectOption> = when (field) {
        TradeInFields.MONTH_OF_REGISTRATION -> (1..MONTHS).map { option(it.toString()) }
        // Years run newest first, down to 1950 inclusive. A current year Y gives Y − 1950 + 1
        // options.
        TradeInFields.YEAR_OF_REGISTRATION,
        TradeInFields.YEAR_OF_PRODUCTION -> (Calendar.getInstance().get(Calendar.YEAR) downTo FIRST_YEAR).map { option(it.toString()) }
        else -> emptyList()
    }

    /**
     * runCatching also covers building the decoder, and any failure gives an empty map, the same
     * result as no match.
     */
    override suspend fun getVinOrPlateValues(field: TradeInFields, value: String): Map<String, String> =
        runCatching { CatalogDecoderServiceImp(apolloClient, field.id).getCarInfo(value) }.getOrDefault(emptyMap())

    private fun parameterValues(
        field: TradeInFields,
        parentValues: Map<String, String>,
    ): List<TradeInFieldDefinition.SelectOption> {
        // The first parameter that lists the field id among its keys and belongs to category 29
        // supplies the options. If there is none, the field has no options.
        val value = parameterProvider.values()
            .firstOrNull { field.id in it.keys && CARS_CATEGORY in it.categories } ?: return emptyList()
        // Only the first parent code counts. A field without one is never narrowed.
        val parentKey = parameterProvider.parameters()
            .firstOrNull { it.parameter?.key == field.id }?.parameter?.parentCode?.firstOrNull()
        val parentValue = parentKey?.let { parentValues[it] }
        // The per-key parent lists of the values block win over the parameter's own lists.
        val forParents = value.values.forParents ?: value.forParents
        // A key stays if no parent is chosen, if the key has no list, or if its list holds the
        // parent. With make "a" chosen, a model listed only for "b" is dropped. Labels fall back
        // to the key.
        return value.values.keys
            .filter { key -> parentValue == null || forParents?.get(key)?.contains(parentValue) != false }
            .map { key -> TradeInFieldDefinition.SelectOption(key, value.values.vals[key] ?: key) }
    }

    private fun option(value: String) = TradeInFieldDefinition.SelectOption(value, value)

    private companion object {
        const val CARS_CATEGORY = "29"
        const val MONTHS = 12
        const val FIRST_YEAR = 1950
    }
}
