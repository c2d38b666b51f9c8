package com.belvibex.messaging.tradein

/**
 * Supplied by the host app: the catalogue, posting parameters and VIN or plate look-up the
 * trade-in form reads its values from. Parent values are the filled fields' values by field id.
 */
interface TradeInRepository {

    /** Options of a catalogue field (make, model) for the values chosen above it. */
    suspend fun getCatalogValues(
        field: TradeInFields,
        parentValues: Map<String, String>,
    ): List<TradeInFieldDefinition.SelectOption>

    /** Options of a field that posting an ad also asks for (fuel type). */
    suspend fun getPostingParameterValues(
        field: TradeInFields,
        parentValues: Map<String, String>,
    ): List<TradeInFieldDefinition.SelectOption>

    /** Options the app builds itself (years, months). */
    fun getLocalValues(field: TradeInFields): List<TradeInFieldDefinition.SelectOption>

    /** The vehicle data decoded from a VIN or a plate, by field id; empty when nothing is known. */
    suspend fun getVinOrPlateValues(field: TradeInFields, value: String): Map<String, String>
}
