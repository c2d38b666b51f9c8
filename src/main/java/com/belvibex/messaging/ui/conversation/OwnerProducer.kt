/*
 * Adapts a producer of untyped values into one that yields a view model store owner.
 */
package com.belvibex.messaging.ui.conversation

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducer(
    private val ownerProducer: () -> Any?,
) : () -> ViewModelStoreOwner {
    /**
     * The cast is unchecked, so a null or non-owner result makes this call throw.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
