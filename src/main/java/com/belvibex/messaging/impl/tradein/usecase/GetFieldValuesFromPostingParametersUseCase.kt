/*
 * Fetches select options for a field from the repository's posting-parameter source, suspending
 * while it loads and passing along the form's filled values by field id.
 */
package com.belvibex.messaging.impl.tradein.usecase

import com.belvibex.messaging.tradein.TradeInFieldDefinition
import com.belvibex.messaging.tradein.TradeInFields
import com.belvibex.messaging.tradein.TradeInRepository
import javax.inject.Inject

class GetFieldValuesFromPostingParametersUseCase @Inject constructor(
    private val tradeInRepository: TradeInRepository,
) {
    suspend operator fun invoke(
        field: TradeInFields,
        parentValues: Map<String, String>,
    ): List<TradeInFieldDefinition.SelectOption> = tradeInRepository.getPostingParameterValues(field, parentValues)
}
