/*
 * Events a text row can send: a changed value, a gain or loss of focus, and a done action carrying
 * the text at that moment; each names its field definition.
 */
package com.belvibex.messaging.ui.tradein.rv

import com.belvibex.messaging.tradein.TradeInFieldDefinition

sealed class TradeInTextFieldEvent {
    data class ValueChanged(val fieldDefinition: TradeInFieldDefinition, val text: String) :
        TradeInTextFieldEvent()

    data class FocusChanged(
        val fieldDefinition: TradeInFieldDefinition,
        val hasFocus: Boolean
    ) : TradeInTextFieldEvent()

    data class Done(val fieldDefinition: TradeInFieldDefinition, val text: String) :
        TradeInTextFieldEvent()
}
