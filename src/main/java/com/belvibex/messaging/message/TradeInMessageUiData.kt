/*
 * Describes a trade-in chat message for display, with a body and the vehicle's details.
 */
package com.belvibex.messaging.message

import android.view.Gravity
import com.belvibex.messaging.tradein.TradeInVehicleInformation
import java.util.Date

/**
 * Gravity defaults to END, and the CharSequence body can keep text spans.
 */
data class TradeInMessageUiData(
    override val id: String,
    override val date: Date,
    override val displayDate: String,
    override val gravity: Int = Gravity.END,
    val senderId: String,
    val body: CharSequence,
    val vehicleInformation: TradeInVehicleInformation
) : MessageUiData(id, date, displayDate, gravity)
