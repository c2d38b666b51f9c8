/*
 * Passes each AdDetailContract state, as a plain function value, straight to the holder's
 * readState.
 */
package com.belvibex.verticals.cars.ad.detail.view

internal class AdDetailStateReader(private val holder: AdDetailsHolderV2) :
    (AdDetailContract.State) -> Unit {
    override fun invoke(value: AdDetailContract.State) =
        holder.readState(value)
}
