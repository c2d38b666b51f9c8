package com.belvibex.verticals.cars.dealer

/**
 * Told when the user taps a tab of the dealer page pager.
 */
interface OnPagerAdapterTabClicked {
    fun onTabClicked(id: Int)
}
