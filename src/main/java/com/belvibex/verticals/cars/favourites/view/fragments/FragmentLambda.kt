/*
 * Returns the fragment it was constructed with on every invoke.
 */
package com.belvibex.verticals.cars.favourites.view.fragments

import androidx.fragment.app.Fragment

private class FragmentLambda(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
