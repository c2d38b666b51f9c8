/*
 * Turns an inflated listing layout view into its generated view binding.
 */
package com.belvibex.verticals.cars.listing.paging

import android.view.View
import com.belvibex.verticals.cars.databinding.ListingFragmentBinding

internal object PagingFragmentBinding : (View) -> ListingFragmentBinding by ListingFragmentBinding::bind
