/*
 * Supplies non-null CreationExtras for a view model lookup.
 */
package com.belvibex.verticals.cars.ad.detail.view.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy
import kotlin.jvm.functions.Function0

class ViewModelsExtrasProducer4(
        private val extrasProducer: Function0<CreationExtras?>?,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> by {
    /**
     * The caller's producer wins. The owner Lazy is resolved only when that producer is absent or
     * returns null, and an owner without a default factory yields CreationExtras.Empty.
     */
    extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
