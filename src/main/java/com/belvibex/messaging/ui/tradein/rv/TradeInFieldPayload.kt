package com.belvibex.messaging.ui.tradein.rv

import com.belvibex.messaging.tradein.TradeInFieldDefinition

/**
 * The new definition of a row already shown: the row restyles its widget (enabled, options,
 * error) without rebuilding it, so typed text and focus stay.
 */
data class TradeInFieldPayload(val fieldDefinition: TradeInFieldDefinition)
