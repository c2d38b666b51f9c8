/*
 * Builds UI data for a trade-in message carrying vehicle details. Vehicle metadata is first
 * normalised into TradeInVehicleInformation, and the configured trade-in fields decide whether the
 * single year value counts as production or registration year. getMessageBody then joins a fixed
 * intro string, a bold VIN or plate line and one line per present characteristic. mapMessage runs
 * the normalisation once for vehicleInformation and again inside getMessageBody. This class does
 * not implement MessageTypeMapper, whose metadata type is bound to offer metadata.
 */
package com.belvibex.messaging.impl.message.mapper

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.Gravity
import androidx.annotation.StringRes
import com.belvibex.graphql.GetConversationQuery
import com.belvibex.graphql.fragment.MessageMetadata
import com.belvibex.messaging.impl.R
import com.belvibex.messaging.impl.message.usecase.FormatMessageDateUseCase
import com.belvibex.messaging.message.MessageUiData
import com.belvibex.messaging.message.TradeInMessageUiData
import com.belvibex.messaging.tradein.TradeInFieldProvider
import com.belvibex.messaging.tradein.TradeInFields
import com.belvibex.messaging.tradein.TradeInVehicleInformation
import java.util.Date
import javax.inject.Inject

class MessageTradeInMapper @Inject constructor(
    private val context: Context,
    private val tradeInFieldProvider: TradeInFieldProvider,
    private val formatMessageDateUseCase: FormatMessageDateUseCase,
) {
    /**
     * SPAN_INCLUSIVE_EXCLUSIVE makes the bold span cover the whole string and extend to text
     * inserted at its start but not at its end.
     */
    private fun getBoldSpannable(string: String): SpannableString {
        return SpannableString.valueOf(string).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, string.length, SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Each characteristic starts with its own newline, so the joined text begins with a line break
     * and does not end with one.
     */
    private fun getCharacteristicString(@StringRes name: Int, value: String): String {
        return "\n${context.getString(name)}: $value"
    }

    /**
     * Empty or null fields are skipped, except mileage, which is always listed and shows 0 when
     * the source had none.
     */
    private fun getCharacteristicsText(vehicleInformation: TradeInVehicleInformation): CharSequence {
        var message = ""
        if (vehicleInformation.make.isNotEmpty()) {
            message += getCharacteristicString(R.string.conversation_trade_in_field_make, vehicleInformation.make)
        }

        if (vehicleInformation.model.isNotEmpty()) {
            message += getCharacteristicString(R.string.conversation_trade_in_field_model, vehicleInformation.model)
        }

        if (vehicleInformation.year != null) {
            message += getCharacteristicString(R.string.conversation_trade_in_field_year, vehicleInformation.year.toString())
        }

        if (vehicleInformation.registrationYear != null) {
            message += getCharacteristicString(R.string.conversation_trade_in_field_registration_year, vehicleInformation.registrationYear.toString())
        }

        if (!vehicleInformation.registrationMonth.isNullOrEmpty()) {
            message += getCharacteristicString(R.string.conversation_trade_in_field_registration_month, vehicleInformation.registrationMonth.orEmpty())
        }

        message += getCharacteristicString(R.string.conversation_trade_in_field_mileage, vehicleInformation.mileage.toString())

        if (vehicleInformation.fuelType.isNotEmpty()) {
            message += getCharacteristicString(R.string.conversation_trade_in_field_fuel, vehicleInformation.fuelType)
        }

        // toInt truncates the expected value to a whole number, so an amount of 12500.75 in EUR is
        // listed as 12500 EUR.
        vehicleInformation.expectedValue?.let {
            message += "\n${context.getString(R.string.conversation_trade_in_field_value)}: ${it.amount.toInt()} ${it.currency}"
        }
        return message
    }

    /**
     * VIN is used when both are present. With neither, an empty spannable is returned and no line
     * is added. The two leading newlines leave a blank line after the intro text.
     */
    private fun getVinOrPlateText(vehicleInformation: TradeInVehicleInformation): SpannableString {
        var message = SpannableString("")
        if (!vehicleInformation.vin.isNullOrEmpty()) {
            message = getBoldSpannable("\n\n${context.getString(R.string.conversation_trade_in_field_vin)}: ${vehicleInformation.vin}")
        } else if (!vehicleInformation.plate.isNullOrEmpty()) {
            message = getBoldSpannable("\n\n${context.getString(R.string.conversation_trade_in_field_plate)}: ${vehicleInformation.plate}")
        }
        return message
    }

    private fun mapVehicleInformationMetadata(vehicleInformationMetadata: MessageMetadata.OnVehicleInformation): TradeInVehicleInformation {
        val fields = tradeInFieldProvider.getFields()
        // Both flags read the same year field from the metadata. With both fields configured, the
        // value appears as both production and registration year; with neither, it is dropped.
        val hasYearOfProductionField = fields.contains(TradeInFields.YEAR_OF_PRODUCTION)
        val hasYearOfRegistrationField = fields.contains(TradeInFields.YEAR_OF_REGISTRATION)
        return vehicleInformationMetadata.run {
            TradeInVehicleInformation(
                plate = registrationPlate,
                vin = vin,
                make = make.orEmpty(),
                model = model.orEmpty(),
                year = if (hasYearOfProductionField) year?.toIntOrNull() else null,
                registrationYear = if (hasYearOfRegistrationField) year?.toIntOrNull() else null,
                registrationMonth = month.orEmpty(),
                fuelType = fuelType.orEmpty(),
                mileage = mileage?.toInt() ?: 0,
                expectedValue = value?.takeIf { it.amount.value.toString().isNotBlank() }?.run {
                    // An expected value is kept only when the amount's string form is not blank.
                    // An amount that is not a valid decimal becomes zero, and a missing currency
                    // code becomes empty.
                    TradeInVehicleInformation.ExpectedValue(
                        amount = amount.value.toString().toBigDecimalOrNull() ?: 0.0.toBigDecimal(),
                        currency = amount.currencyCode.orEmpty(),
                    )
                },
            )
        }
    }

    /**
     * The text is built from the metadata alone, in this order: intro, VIN or plate line, a
     * newline, then the characteristics. Because each characteristic also starts with a newline,
     * one blank line separates the two blocks. TextUtils.concat keeps the bold span.
     */
    fun getMessageBody(
        body: String,
        metadata: MessageMetadata.OnVehicleInformation,
    ): CharSequence {
        val vehicleInformation = mapVehicleInformationMetadata(metadata)
        val message = context.getString(R.string.conversation_trade_in_message_body)
        return TextUtils.concat(
            message,
            getVinOrPlateText(vehicleInformation),
            "\n",
            getCharacteristicsText(vehicleInformation),
        )
    }

    /**
     * Unlike the text and offer-reply mappers, a null id becomes an empty string rather than
     * throwing.
     */
    fun mapMessage(
        conversation: GetConversationQuery.OnConversation,
        message: GetConversationQuery.OnMessage,
        currentUserId: String?,
        attachments: List<MessageUiData.Attachment>,
        metadata: MessageMetadata.OnVehicleInformation,
    ): TradeInMessageUiData = TradeInMessageUiData(
        id = message.id.orEmpty(),
        date = formatMessageDateUseCase.fromRemote(message.postedAt.orEmpty()) ?: Date(),
        displayDate = formatMessageDateUseCase.toDisplay(message.postedAt.orEmpty()).orEmpty(),
        senderId = message.senderId.orEmpty(),
        gravity = if (message.senderId == currentUserId) Gravity.END else Gravity.START,
        vehicleInformation = mapVehicleInformationMetadata(metadata),
        body = getMessageBody(message.body.orEmpty(), metadata),
    )
}
