/*
 * Returns the same fragment instance on every call, as a producer function.
 */
package com.belvibex.messaging.ui.inbox.filters.legacy

import androidx.fragment.app.Fragment

private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
	override fun invoke() = fragment
}
