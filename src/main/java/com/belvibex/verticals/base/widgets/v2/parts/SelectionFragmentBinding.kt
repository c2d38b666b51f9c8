/*
 * Wraps FragmentMultiSelectLayoutBinding::bind as a function value that turns a View into its
 * binding.
 */
package com.belvibex.verticals.base.widgets.v2.parts

import android.view.View

import com.belvibex.verticals.cars.databinding.FragmentMultiSelectLayoutBinding

internal object SelectionFragmentBinding : (View) -> FragmentMultiSelectLayoutBinding by FragmentMultiSelectLayoutBinding::bind
