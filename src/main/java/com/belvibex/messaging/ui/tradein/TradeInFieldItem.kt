/*
 * Trade-in form entries are either a field definition to render or a loading placeholder.
 */
package com.belvibex.messaging.ui.tradein

import com.belvibex.messaging.tradein.TradeInFieldDefinition

sealed class TradeInFieldItem {
    data class FieldDefinition(val fieldDefinition: TradeInFieldDefinition) : TradeInFieldItem()
    object Loading : TradeInFieldItem()
}
