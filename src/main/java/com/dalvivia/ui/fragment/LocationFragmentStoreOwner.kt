/*
 * Wraps a store-owner producer as a function object, calling it anew on each invocation.
 */
package com.dalvivia.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class LocationFragmentStoreOwner(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
