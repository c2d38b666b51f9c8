/*
 * Exposes the generated bind function as a reusable View-to-binding function object through
 * interface delegation.
 */
package com.prinevan

import android.view.View

import com.belvibex.verticals.cars.databinding.FragmentAdvancedFiltersBinding

internal object AdvancedSearchFragmentBinding : (View) -> FragmentAdvancedFiltersBinding by FragmentAdvancedFiltersBinding::bind
