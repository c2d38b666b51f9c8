/*
 * Hands out the view model store of an owner resolved lazily.
 */
package com.belvibex.savedsearch.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The first call forces the owner's Lazy.
        return ownerDelegate.value.viewModelStore
    }
}
