/*
 * Models outgoing message inputs as a sealed hierarchy: a first message may be text, an offer or a
 * trade-in, while later messages can only be text.
 */
package com.belvibex.messaging.message

import com.belvibex.messaging.tradein.TradeInVehicleInformation
import java.math.BigDecimal

sealed interface MessageInput {
    sealed interface First : MessageInput {
        data class Text(
            val body: String = "",
            val attachments: List<MessageUiData.Attachment> = emptyList()
        ) : First

        /**
         * The offer amount is nullable and defaults to null.
         */
        data class Offer(
            val offer: BigDecimal? = null,
            val body: String = "",
            val attachments: List<MessageUiData.Attachment> = emptyList()
        ) : First

        /**
         * Vehicle information has no default, so it must always be given.
         */
        data class TradeIn(
            val body: String = "",
            val vehicleInformation: TradeInVehicleInformation
        ) : First
    }

    sealed interface Subsequent : MessageInput {
        data class Text(
            val body: String = "",
            val attachments: List<MessageUiData.Attachment> = emptyList()
        ) : Subsequent
    }
}
