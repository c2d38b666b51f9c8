/*
 * Calls the producer on each invoke and casts the result to ViewModelStoreOwner; a null result or
 * any other type throws.
 */
package com.belvibex.verticals.cars.favourites.view.fragments

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerLambda(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        ownerProducer() as ViewModelStoreOwner
}
