/*
 * validate returns null for a valid field and one error with a localized message otherwise. The
 * checks run in order, and the first failure wins.
 */
package com.evtavia.tradein

import android.content.Context
import com.belvibex.messaging.tradein.TradeInFieldDefinition
import com.belvibex.messaging.tradein.TradeInFields
import com.belvibex.messaging.tradein.TradeInValidator
import javax.inject.Inject
import pl.otomoto.R

/**
 * The host's checks of one trade-in field: a mandatory field needs a value, a number stays within
 * its limits and a VIN has 17 characters.
 */
class TradeInValidatorImpl @Inject constructor(
    private val context: Context,
) : TradeInValidator {

    override fun validate(field: TradeInFieldDefinition): TradeInFieldDefinition.ValidationError? {
        // An empty optional field passes without the number or VIN checks.
        if (!field.hasValue) {
            return if (field.isMandatory) error(R.string.trade_in_error_required) else null
        }
        val type = field.type
        return when {
            // Limits are inclusive: with min 1000, a value of 1000 passes and 999 fails.
            type is TradeInFieldDefinition.Type.Number && type.min != null && type.value!! < type.min ->
                error(R.string.trade_in_error_min, type.min)
            type is TradeInFieldDefinition.Type.Number && type.max != null && type.value!! > type.max ->
                error(R.string.trade_in_error_max, type.max)
            // The length is counted as given, without trimming.
            field.field == TradeInFields.VIN && field.valueString?.length != VIN_LENGTH -> error(R.string.trade_in_error_vin)
            else -> null
        }
    }

    /**
     * The limit is passed as the format argument of the localized message.
     */
    private fun error(message: Int, vararg args: Any) =
        TradeInFieldDefinition.ValidationError(context.getString(message, *args))

    private companion object {
        const val VIN_LENGTH = 17
    }
}
