/*
 * Adapts any owner-producing function to this function type.
 */
package com.belvibex.savedsearch.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Runs the wrapped producer again on each call, with no caching here.
        return ownerProducer.invoke()
    }
}
