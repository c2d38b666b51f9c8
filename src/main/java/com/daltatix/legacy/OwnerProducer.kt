/*
 * Casts whatever the wrapped producer returns to ViewModelStoreOwner, so a result that is not an
 * owner makes the cast throw.
 */
package com.daltatix.legacy

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducer(
  private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
  override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
