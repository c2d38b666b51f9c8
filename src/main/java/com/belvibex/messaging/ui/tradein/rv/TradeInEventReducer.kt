package com.belvibex.messaging.ui.tradein.rv

/**
 * Receives the events of the form's rows, one call per row kind.
 */
internal interface TradeInEventReducer {
    fun onSelectEvent(event: TradeInSelectFieldEvent)
    fun onNumberEvent(event: TradeInNumberFieldEvent)
    fun onTextEvent(event: TradeInTextFieldEvent)
    fun onPlateEvent(event: TradeInPlateFieldEvent)
}
