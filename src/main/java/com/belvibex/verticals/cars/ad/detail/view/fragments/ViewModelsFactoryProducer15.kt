/*
 * Picks the view model factory: the owner's default factory if it offers one, else the fragment's
 * own default factory.
 */
package com.belvibex.verticals.cars.ad.detail.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy
import kotlin.jvm.functions.Function0

/**
 * The owner Lazy is first resolved when this is invoked, not at construction.
 */
class ViewModelsFactoryProducer15(
        private val thisViewModels: Fragment,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> by ({
    (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
})
