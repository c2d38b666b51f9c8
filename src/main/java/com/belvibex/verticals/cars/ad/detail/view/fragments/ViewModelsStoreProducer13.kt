/*
 * Returns the owner's ViewModelStore, resolving the lazy owner on the first invoke and reusing it
 * afterwards.
 */
package com.belvibex.verticals.cars.ad.detail.view.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy
import kotlin.jvm.functions.Function0

class ViewModelsStoreProducer13(
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> by { ownerDelegate.value.viewModelStore }
