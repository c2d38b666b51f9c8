/*
 * Event from a select row; ValueChanged pairs a field definition with the chosen option, which may
 * be null.
 */
package com.belvibex.messaging.ui.tradein.rv

import com.belvibex.messaging.tradein.TradeInFieldDefinition

sealed class TradeInSelectFieldEvent {
    data class ValueChanged(
        val fieldDefinition: TradeInFieldDefinition,
        val selectedOption: TradeInFieldDefinition.SelectOption?
    ) : TradeInSelectFieldEvent()
}
