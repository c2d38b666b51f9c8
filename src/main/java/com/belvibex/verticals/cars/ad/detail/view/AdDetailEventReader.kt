/*
 * Forwards each AdDetailContract event, as a plain function value, to the holder's readEvent.
 */
package com.belvibex.verticals.cars.ad.detail.view

internal class AdDetailEventReader(private val holder: AdDetailsHolderV2) :
    (AdDetailContract.Event) -> Unit {
    override fun invoke(value: AdDetailContract.Event) {
        holder.readEvent(value)
    }
}
