/*
 * The actions the trade-in form sends to its view model, from loading and submitting to changes on
 * single fields.
 */
package com.belvibex.messaging.ui.tradein

import com.belvibex.messaging.tradein.TradeInFieldDefinition
import com.belvibex.messaging.utils.udf.BaseIntent

sealed class TradeInIntent : BaseIntent.Intent() {
    object LoadForm : TradeInIntent()

    object Close : TradeInIntent()

    object Submit : TradeInIntent()

    /** The row's definition already holds the new value. */
    data class FieldValueChanged(val fieldDefinition: TradeInFieldDefinition) : TradeInIntent()

    /**
     * Only a loss of focus is acted on; gaining focus does nothing.
     */
    data class FieldFocusChanged(val fieldDefinition: TradeInFieldDefinition, val hasFocus: Boolean) : TradeInIntent()

    data class FieldDone(val fieldDefinition: TradeInFieldDefinition) : TradeInIntent()

    /**
     * Handled only for plate fields; clearing a field of any other type is ignored.
     */
    data class FieldCleared(val fieldDefinition: TradeInFieldDefinition) : TradeInIntent()
}
