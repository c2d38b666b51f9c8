package com.belvibex.messaging.tradein

/**
 * Supplied by the host app: checks one filled trade-in field.
 */
interface TradeInValidator {
    fun validate(field: TradeInFieldDefinition): TradeInFieldDefinition.ValidationError?
}
