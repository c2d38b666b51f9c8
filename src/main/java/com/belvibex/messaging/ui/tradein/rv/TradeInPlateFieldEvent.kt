/*
 * Events from a trade-in plate field row; unlike the number events, ValueChanged and Done carry
 * the plate text, while FocusChanged and Clear name only the field.
 */
package com.belvibex.messaging.ui.tradein.rv

import com.belvibex.messaging.tradein.TradeInFieldDefinition

internal sealed class TradeInPlateFieldEvent {
    data class ValueChanged(
        val fieldDefinition: TradeInFieldDefinition,
        val plate: String
    ) : TradeInPlateFieldEvent()

    data class Done(val fieldDefinition: TradeInFieldDefinition, val plate: String) :
        TradeInPlateFieldEvent()

    data class FocusChanged(val fieldDefinition: TradeInFieldDefinition, val hasFocus: Boolean) :
        TradeInPlateFieldEvent()

    data class Clear(val fieldDefinition: TradeInFieldDefinition) :
        TradeInPlateFieldEvent()
}
