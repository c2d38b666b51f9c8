/*
 * Turns an already inflated View into a FragmentCarPartTypeBinding, so a fragment can reach its
 * child views.
 */
package com.belvibex.verticals.base.widgets.v2.parts

import android.view.View

import com.belvibex.verticals.cars.databinding.FragmentCarPartTypeBinding

internal object PartTypesBaseWidgetSelectionFragmentBinding : (View) -> FragmentCarPartTypeBinding {
    override fun invoke(view: View) = FragmentCarPartTypeBinding.bind(view)
}
