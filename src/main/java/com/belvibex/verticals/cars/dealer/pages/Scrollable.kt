package com.belvibex.verticals.cars.dealer.pages

/**
 * A dealer page tab that follows the shared collapsing header.
 */
interface Scrollable {
    fun onPageSelected()

    fun onPageUnselected()

    fun onScroll(scrollY: Int, firstScroll: Boolean, dragging: Boolean)
}
