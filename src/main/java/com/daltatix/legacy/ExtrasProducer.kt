/*
 * Supplies CreationExtras for creating a view model. A producer given by the caller wins.
 * Otherwise the owner's default extras are used when the owner offers them, else
 * CreationExtras.Empty.
 */
package com.daltatix.legacy

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ExtrasProducer(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    return extrasProducer?.invoke() ?: run {
      // The lazy owner is only resolved on this fallback path.
      val owner = ownerDelegate.value
      (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
  }
}
