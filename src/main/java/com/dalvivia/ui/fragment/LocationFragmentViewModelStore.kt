/*
 * Yields the view model store of the lazily resolved owner, resolving it on the first call.
 */
package com.dalvivia.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class LocationFragmentViewModelStore(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
