/*
 * Casts the producer's result to ViewModelStoreOwner; any other type throws ClassCastException.
 */
package com.auth.presentation

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelsOwnerProvider(private val ownerProducer: () -> Any): () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
