/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the delegate on the first
 * invoke.
 */
package com.belvibex.verticals.cars.favourites.view.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreLambda(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
