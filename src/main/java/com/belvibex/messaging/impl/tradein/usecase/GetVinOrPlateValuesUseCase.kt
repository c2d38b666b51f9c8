package com.belvibex.messaging.impl.tradein.usecase

import com.belvibex.messaging.tradein.TradeInFieldDefinition
import com.belvibex.messaging.tradein.TradeInFields
import com.belvibex.messaging.tradein.TradeInRepository
import javax.inject.Inject

class GetVinOrPlateValuesUseCase @Inject constructor(
    private val tradeInRepository: TradeInRepository,
) {
    /**
     * The decoded vehicle data by field id; empty for any other field or an empty value.
     */
    suspend operator fun invoke(field: TradeInFieldDefinition): Map<String, String> {
        if (field.field != TradeInFields.VIN && field.field != TradeInFields.PLATE_NUMBER) return emptyMap()
        val value = field.valueString?.takeIf { it.isNotBlank() } ?: return emptyMap()
        return tradeInRepository.getVinOrPlateValues(field.field, value)
    }
}
