package com.belvibex.messaging.impl.tradein.usecase

import com.belvibex.messaging.tradein.TradeInFieldDefinition
import com.belvibex.messaging.tradein.TradeInFields
import javax.inject.Inject

/**
 * The options of a select field from where they live: make and model in the catalogue, fuel type
 * in the posting parameters, dates locally. Fields that are no select have none.
 */
class GetFieldValuesUseCase @Inject constructor(
    private val getFieldValuesFromPostingParametersUseCase: GetFieldValuesFromPostingParametersUseCase,
    private val getFieldValuesFromCatalogUseCase: GetFieldValuesFromCatalogUseCase,
    private val getFieldValuesFromLocalUseCase: GetFieldValuesFromLocalUseCase,
) {
    suspend operator fun invoke(
        field: TradeInFields,
        parentValues: Map<String, String>,
    ): List<TradeInFieldDefinition.SelectOption> = when (field) {
        TradeInFields.BRAND, TradeInFields.MODEL -> getFieldValuesFromCatalogUseCase(field, parentValues)
        TradeInFields.FUEL_TYPE -> getFieldValuesFromPostingParametersUseCase(field, parentValues)
        TradeInFields.MONTH_OF_REGISTRATION,
        TradeInFields.YEAR_OF_REGISTRATION,
        TradeInFields.YEAR_OF_PRODUCTION -> getFieldValuesFromLocalUseCase(field)
        else -> emptyList()
    }
}
