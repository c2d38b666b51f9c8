/*
 * Events a trade-in number field row sends to the reducer; each names its field definition, and
 * ValueChanged carries no value, only which field changed.
 */
package com.belvibex.messaging.ui.tradein.rv

import com.belvibex.messaging.tradein.TradeInFieldDefinition

internal sealed class TradeInNumberFieldEvent {
    data class ValueChanged(val fieldDefinition: TradeInFieldDefinition) : TradeInNumberFieldEvent()
    data class Done(val fieldDefinition: TradeInFieldDefinition) : TradeInNumberFieldEvent()
    data class FocusChanged(val fieldDefinition: TradeInFieldDefinition, val hasFocus: Boolean) :
        TradeInNumberFieldEvent()
}
