package com.dalvivia.ui.fragment

import com.dalvivia.data.LocationResultData

/**
 * The host of the location fragments: it gets the place the user picked.
 */
interface LocationFragmentSelectorListener {
    fun onClickResult(locationResultData: LocationResultData)
}
