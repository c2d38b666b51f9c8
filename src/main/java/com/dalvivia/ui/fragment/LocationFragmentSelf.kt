/*
 * Function object that always returns the fragment it was built with.
 */
package com.dalvivia.ui.fragment

import androidx.fragment.app.Fragment

internal class LocationFragmentSelf(private val thisFragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisFragment
}
