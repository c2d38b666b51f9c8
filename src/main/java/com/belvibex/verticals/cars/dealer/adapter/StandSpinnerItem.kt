/*
 * Wraps either a dealer stand or a bare label as a serializable spinner entry, taking the display
 * text from the stand's name through CarsStringUtils.fromHtml.
 */
package com.belvibex.verticals.cars.dealer.adapter

import com.belvibex.verticals.base.data.net.responses.dealer.Dealer
import com.belvibex.verticals.base.utils.util.CarsStringUtils
import java.io.Serializable

class StandSpinnerItem : Serializable {

    val displayName: String
    val stand: Dealer.Stand
    val isStand: Boolean

    constructor(displayName: String, isStand: Boolean) {
        this.displayName = displayName
        this.isStand = isStand
        // A label-only entry still holds a non-null stand, a default Dealer.Stand.
        stand = Dealer.Stand()
    }

    constructor(stand: Dealer.Stand, isStand: Boolean) {
        displayName = CarsStringUtils.fromHtml(stand.name).toString()
        this.stand = stand
        this.isStand = isStand
    }
}
