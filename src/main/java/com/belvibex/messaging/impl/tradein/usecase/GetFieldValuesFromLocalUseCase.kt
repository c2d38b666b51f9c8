/*
 * Reads select options for a field from the repository's local source without suspending and
 * without parent values, so the result depends on the field alone.
 */
package com.belvibex.messaging.impl.tradein.usecase

import com.belvibex.messaging.tradein.TradeInFieldDefinition
import com.belvibex.messaging.tradein.TradeInFields
import com.belvibex.messaging.tradein.TradeInRepository
import javax.inject.Inject

class GetFieldValuesFromLocalUseCase @Inject constructor(
    private val tradeInRepository: TradeInRepository,
) {
    operator fun invoke(field: TradeInFields): List<TradeInFieldDefinition.SelectOption> =
        tradeInRepository.getLocalValues(field)
}
