/*
 * Builds the initial trade-in form: blank definitions from the mapper, then options loaded for
 * each select field that may have them.
 */
package com.belvibex.messaging.impl.tradein.usecase

import com.belvibex.messaging.impl.tradein.mapper.TradeInFieldMapper
import com.belvibex.messaging.tradein.TradeInFieldDefinition
import com.belvibex.messaging.tradein.TradeInRepository
import com.belvibex.messaging.tradein.usecase.GetTradeInFieldDefinitionsUseCase
import javax.inject.Inject

/**
 * The empty form with the options of every select whose parent needs no value loaded.
 */
class GetTradeInFieldDefinitionsUseCaseImpl @Inject constructor(
    private val tradeInRepository: TradeInRepository,
    private val tradeInFieldMapper: TradeInFieldMapper,
    private val getFieldValuesUseCase: GetFieldValuesUseCase,
    private val getParentValueForFieldUseCase: GetParentValueForFieldUseCase,
    private val getFieldValuesAsMapUseCase: GetFieldValuesAsMapUseCase,
) : GetTradeInFieldDefinitionsUseCase {

    override suspend fun invoke(): List<TradeInFieldDefinition> {
        val fields = tradeInFieldMapper.toFieldDefinitions()
        // Computed once from the blank form, so every load below gets the same parent values.
        val values = getFieldValuesAsMapUseCase(fields)
        // Options load one field at a time in form order; each select is copied with its new
        // option list.
        return fields.map { field ->
            val type = field.type as? TradeInFieldDefinition.Type.Select ?: return@map field
            // A select whose parent is empty keeps no options; on a fresh form this skips the
            // model, because the brand has no value yet.
            if (field.parentField != null && getParentValueForFieldUseCase(field, fields) == null) return@map field
            field.copy(type = type.copy(options = getFieldValuesUseCase(field.field, values)))
        }
    }
}
