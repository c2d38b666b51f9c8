/*
 * Wraps a fragment in a function that returns that same fragment on each call.
 */
package com.belvibex.messaging.ui.conversation

import androidx.fragment.app.Fragment

internal class FragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
