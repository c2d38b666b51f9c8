/*
 * Collects the filled trade-in fields into a map from field id to value string, which option
 * loading uses as parent values.
 */
package com.belvibex.messaging.impl.tradein.usecase

import com.belvibex.messaging.tradein.TradeInFieldDefinition
import javax.inject.Inject

class GetFieldValuesAsMapUseCase @Inject constructor() {

    /**
     * The filled fields' values by field id.
     */
    operator fun invoke(fields: List<TradeInFieldDefinition>): Map<String, String> =
        fields.filter { it.hasValue }.associate { it.id to it.valueString.orEmpty() }
}
