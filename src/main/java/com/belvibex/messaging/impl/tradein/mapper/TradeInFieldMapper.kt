/*
 * Turns the trade-in fields listed by the provider into blank form definitions. Each definition
 * gets a localised label, an input type, a mandatory flag and a parent. Only the model has a
 * parent (the brand), so it alone starts disabled. Other use cases enable it and load its options
 * once the brand has a value.
 */
package com.belvibex.messaging.impl.tradein.mapper

import android.content.Context
import com.belvibex.messaging.impl.R
import com.belvibex.messaging.tradein.TradeInFieldDefinition
import com.belvibex.messaging.tradein.TradeInFieldProvider
import com.belvibex.messaging.tradein.TradeInFields
import com.belvibex.messaging.tradein.UpperCasePlateFormatter
import javax.inject.Inject

/**
 * Builds the empty form: the market's fields in its order. A field under a parent (model under
 * make) starts disabled.
 */
class TradeInFieldMapper @Inject constructor(
    private val context: Context,
    private val tradeInFieldProvider: TradeInFieldProvider,
) {

    /**
     * One definition per provider field, in the provider's order, which later steps rely on when
     * filling fields in sequence.
     */
    fun toFieldDefinitions(): List<TradeInFieldDefinition> =
        tradeInFieldProvider.getFields().map { toFieldDefinition(it) }

    /**
     * Labels are read through the context's resources, so they follow the current locale.
     */
    private fun toFieldDefinition(field: TradeInFields): TradeInFieldDefinition {
        val parent = parentOf(field)
        return TradeInFieldDefinition(
            field = field,
            label = context.getString(labelOf(field)),
            type = typeOf(field),
            isMandatory = field in MANDATORY,
            parentField = parent,
            isEnabled = parent == null,
        )
    }

    /**
     * A field given a parent here also starts disabled, has its value cleared when the parent
     * empties, and has its options reloaded when the parent changes.
     */
    private fun parentOf(field: TradeInFields): TradeInFields? = when (field) {
        TradeInFields.MODEL -> TradeInFields.BRAND
        else -> null
    }

    /**
     * Exhaustive without else, so a new TradeInFields constant must be given a type here before
     * the code compiles. Numbers have a minimum of 0 and no maximum, only mileage carries a unit,
     * and plate text goes through the upper-case formatter.
     */
    private fun typeOf(field: TradeInFields): TradeInFieldDefinition.Type = when (field) {
        TradeInFields.VIN -> TradeInFieldDefinition.Type.FreeText()
        TradeInFields.PLATE_NUMBER -> TradeInFieldDefinition.Type.Plate(valueFormatter = UpperCasePlateFormatter())
        TradeInFields.KILOMETERS -> TradeInFieldDefinition.Type.Number(min = 0, max = null, unit = "km")
        TradeInFields.TRADE_IN_VALUE -> TradeInFieldDefinition.Type.Number(min = 0, max = null)
        TradeInFields.MONTH_OF_REGISTRATION,
        TradeInFields.YEAR_OF_REGISTRATION,
        TradeInFields.YEAR_OF_PRODUCTION,
        TradeInFields.BRAND,
        TradeInFields.MODEL,
        TradeInFields.FUEL_TYPE -> TradeInFieldDefinition.Type.Select()
    }

    /**
     * Exhaustive like typeOf and returns a string resource id, resolved in toFieldDefinition.
     */
    private fun labelOf(field: TradeInFields): Int = when (field) {
        TradeInFields.VIN -> R.string.conversation_trade_in_field_vin
        TradeInFields.PLATE_NUMBER -> R.string.conversation_trade_in_field_plate
        TradeInFields.KILOMETERS -> R.string.conversation_trade_in_field_mileage
        TradeInFields.MONTH_OF_REGISTRATION -> R.string.conversation_trade_in_field_registration_month
        TradeInFields.YEAR_OF_REGISTRATION -> R.string.conversation_trade_in_field_registration_year
        TradeInFields.YEAR_OF_PRODUCTION -> R.string.conversation_trade_in_field_year
        TradeInFields.BRAND -> R.string.conversation_trade_in_field_make
        TradeInFields.MODEL -> R.string.conversation_trade_in_field_model
        TradeInFields.FUEL_TYPE -> R.string.conversation_trade_in_field_fuel
        TradeInFields.TRADE_IN_VALUE -> R.string.conversation_trade_in_field_value
    }

    /**
     * Only brand, model, fuel type and kilometers are mandatory; every other field is optional.
     */
    private companion object {
        /** The fields a trade-in message always carries. */
        val MANDATORY = setOf(TradeInFields.BRAND, TradeInFields.MODEL, TradeInFields.FUEL_TYPE, TradeInFields.KILOMETERS)
    }
}
