/*
 * Turns an already inflated view into its view binding by delegating to bind.
 */
package com.dalvivia.ui.fragment

import android.view.View
import com.belvibex.verticals.cars.databinding.FragmentLocationsBinding

object LocationFragmentBinding : (View) -> FragmentLocationsBinding by FragmentLocationsBinding::bind
