/*
 * Supplies CreationExtras for a view model: the caller's producer wins when it yields non-null,
 * else the owner's default extras if it offers them, else CreationExtras.Empty.
 */
package com.auth.presentation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelsExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?,
                                       private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?:
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
