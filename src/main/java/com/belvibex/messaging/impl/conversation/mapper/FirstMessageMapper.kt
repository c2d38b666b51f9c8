/*
 * DataSource.sendMessage calls toSendFirstMessageInput with the advert id when it sends a first
 * message. Each MessageInput.First variant fills a different part of SendFirstMessageInput. The
 * contact reason is resolved once and shared by all three variants.
 */
package com.belvibex.messaging.impl.conversation.mapper

import com.apollographql.apollo3.api.Optional
import com.belvibex.graphql.type.ContactReason
import com.belvibex.graphql.type.MoneyInput
import com.belvibex.graphql.type.PriceInput
import com.belvibex.graphql.type.SendFirstMessageInput
import com.belvibex.graphql.type.TradeInDetailsInput
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.impl.contactreason.ContactReasonsMapper
import com.belvibex.messaging.message.MessageInput
import com.belvibex.messaging.tradein.TradeInVehicleInformation
import javax.inject.Inject

/**
 * Builds the input of the message that starts a conversation about an advert: the text, offer or
 * trade-in, with the contact reason the buyer picked.
 */
class FirstMessageMapper @Inject constructor(
    private val contactReasonsMapper: ContactReasonsMapper,
) {

    fun toSendFirstMessageInput(
        advertId: String,
        message: MessageInput.First,
        contactReason: ContactReasonUIData?,
    ): SendFirstMessageInput {
        // ContactReason.safeValueOf gives UNKNOWN__ for an id the schema lacks, and
        // ContactReasonsMapper rejects that value. So a null or unknown reason leaves the field
        // absent.
        val reason = Optional.presentIfNotNull(toRemoteContactReason(contactReason))
        // Text and Offer send attachments, while TradeIn sends none. Only Offer sets offer, as a
        // Double, and leaves it absent when the amount is null.
        return when (message) {
            is MessageInput.First.Text -> SendFirstMessageInput(
                body = Optional.present(message.body),
                advertId = advertId,
                attachments = Optional.present(message.attachments.map { it.toApolloFile() }),
                contactReason = reason,
            )
            is MessageInput.First.Offer -> SendFirstMessageInput(
                body = Optional.present(message.body),
                advertId = advertId,
                attachments = Optional.present(message.attachments.map { it.toApolloFile() }),
                contactReason = reason,
                offer = Optional.presentIfNotNull(message.offer?.toDouble()),
            )
            is MessageInput.First.TradeIn -> SendFirstMessageInput(
                body = Optional.present(message.body),
                advertId = advertId,
                contactReason = reason,
                tradeIn = Optional.present(toTradeInInput(message.vehicleInformation)),
            )
        }
    }

    /**
     * Only reasons the schema knows are sent.
     */
    private fun toRemoteContactReason(contactReason: ContactReasonUIData?): ContactReason? =
        contactReason?.let { ContactReason.safeValueOf(it.id) }
            ?.takeIf { contactReasonsMapper.toContactReasonUI(it) != null }

    /**
     * year falls back to registrationYear, and to 0 when both are null. fuelType and mileage use
     * Optional.present, so a null value is sent as an explicit null rather than omitted.
     */
    private fun toTradeInInput(info: TradeInVehicleInformation) = TradeInDetailsInput(
        plate = Optional.presentIfNotNull(info.plate),
        vin = Optional.presentIfNotNull(info.vin),
        make = info.make,
        model = info.model,
        year = info.year ?: info.registrationYear ?: 0,
        month = Optional.presentIfNotNull(info.registrationMonth),
        fuelType = Optional.present(info.fuelType),
        mileage = Optional.present(info.mileage),
        value = Optional.presentIfNotNull(
            info.expectedValue?.let {
                // The expected value is always sent as not negotiable, with its currency as the
                // currency code.
                PriceInput(amount = MoneyInput(value = it.amount, currencyCode = it.currency), isNegotiable = false)
            }
        ),
    )
}
