/*
 * Binds an inflated view to FragmentFiltersBinding, as a function object usable where a
 * view-to-binding lambda is expected.
 */
package com.belvibex.messaging.ui.inbox.filters.legacy

import android.view.View
import com.belvibex.messaging.ui.databinding.FragmentFiltersBinding

private object ConversationFiltersBindingFunction : (View) -> FragmentFiltersBinding {
	override fun invoke(view: View) = FragmentFiltersBinding.bind(view)
}
