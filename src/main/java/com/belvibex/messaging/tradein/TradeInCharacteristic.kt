package com.belvibex.messaging.tradein

/**
 * A class that represents the value of a trade in field.
 *
 * @param id The id of the field.
 * @param value The value of the field.
 */
data class TradeInCharacteristic(
    val id: String,
    val value: TradeInValue<*>,
)
