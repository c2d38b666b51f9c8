/*
 * Enumerates the trade-in fields, each carrying the string id that TradeInFieldDefinition exposes
 * as its own id.
 */
package com.belvibex.messaging.tradein

/**
 * All possible fields for the trade in flow.
 */
@Suppress("MagicNumber")
enum class TradeInFields(
    val id: String,
) {
    /**
     * Constant names and ids often differ, such as BRAND with "make", so match on id rather than
     * name.
     */
    VIN("vin"),
    PLATE_NUMBER("registration"),
    KILOMETERS("mileage"),
    MONTH_OF_REGISTRATION("first_registration_month"),
    YEAR_OF_REGISTRATION("first_registration_year"),
    YEAR_OF_PRODUCTION("year"),
    BRAND("make"),
    MODEL("model"),
    FUEL_TYPE("fuel_type"),
    TRADE_IN_VALUE("trade_in_value"),
}
