/*
 * Returns the ViewModelStore of the lazily resolved owner, and resolves that owner on the first
 * call.
 */
package com.daltatix.legacy

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class StoreProducer(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
