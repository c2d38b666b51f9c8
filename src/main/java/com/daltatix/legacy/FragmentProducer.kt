/*
 * Returns the same fragment it was built with on every call.
 */
package com.daltatix.legacy

import androidx.fragment.app.Fragment

internal class FragmentProducer(
  private val thisViewModels: Fragment
) : () -> Fragment {
  override fun invoke() = thisViewModels
}
